/*
 * Read-only snapshot of the signed-in user, built by UserSession.getUser from preferences and
 * shown by the profile fragments; all five fields are set once in the constructor, so a later
 * sign-in shows only in a User fetched again.
 */
package com.dalberex.esh.model;

public class User {
  private final String studentId;
  private final String role;
  private final String mobile;
  private final String academicYear;
  private final String name;

  public User(String studentId, String role, String mobile, String academicYear, String name) {
    this.studentId = studentId;
    this.role = role;
    this.mobile = mobile;
    this.academicYear = academicYear;
    this.name = name;
  }

  public String getStudentId() { return studentId; }
  public String getRole() { return role; }
  public String getMobile() { return mobile; }
  public String getAcademicYear() { return academicYear; }
  public String getName() { return name; }
}
