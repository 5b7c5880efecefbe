/*
 * Shows each DueFee as a row of title, amount and due date, and reports a tapped row to an
 * optional listener. The list is kept by reference, so changes to it appear only after the adapter
 * is notified.
 */
package com.dalberex.esh.viewimpl.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalberex.esh.model.fees.DueFee;
import com.dalberex.gjusta.R;

import java.util.List;

public class PayFeesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final List<DueFee> dueFees;
  private final Context context;
  private OnFeeClickListener listener;

  public PayFeesAdapter(List<DueFee> dueFees, Context context) {
    this.dueFees = dueFees;
    this.context = context;
  }

  public void setOnFeeClickListener(OnFeeClickListener listener) {
    this.listener = listener;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // An empty anonymous holder is enough, because onBindViewHolder looks up the text views on
    // itemView each time.
    return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_pay_fee, parent, false)) {
    };
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    final DueFee dueFee = dueFees.get(position);
    View row = holder.itemView;
    ((TextView) row.findViewById(R.id.feeTitle)).setText(dueFee.getFeeTitle());
    ((TextView) row.findViewById(R.id.feeAmount)).setText(dueFee.getAmount());
    ((TextView) row.findViewById(R.id.feeDueDate)).setText(dueFee.getDueDate());
    // listener is read at tap time, so one set after binding still gets clicks, and taps are
    // ignored while it is null; position is the one captured when this row was bound.
    row.setOnClickListener(view -> {
      if (listener != null) listener.onFeeClicked(dueFee, position);
    });
  }

  @Override public int getItemCount() {
    return dueFees.size();
  }

  public interface OnFeeClickListener {
    /**
     * The second argument receives the adapter position of the tapped row.
     */
    void onFeeClicked(DueFee dueFee, int id);
  }
}
