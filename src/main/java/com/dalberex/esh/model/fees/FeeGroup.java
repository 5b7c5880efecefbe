/*
 * Named list type for one group of due fees, so Gson can find the DueFee element type when filling
 * List<FeeGroup>.
 */
package com.dalberex.esh.model.fees;

import java.util.ArrayList;

public class FeeGroup extends ArrayList<DueFee> {
}
