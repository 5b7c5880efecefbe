/*
 * Stand-in for the Android support library's RecyclerView, which no registry here serves:
 * a vertical LinearLayout that creates, binds and shows one row per adapter item.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public void setLayoutManager(LayoutManager layout) {
  }

  /**
   * Builds and binds every row at once with view type 0, unlike the real RecyclerView, which
   * creates rows lazily during layout.
   */
  public <VH extends ViewHolder> void setAdapter(Adapter<VH> adapter) {
    removeAllViews();
    for (int position = 0; position < adapter.getItemCount(); position++) {
      VH holder = adapter.onCreateViewHolder(this, 0);
      adapter.onBindViewHolder(holder, position);
      addView(holder.itemView);
    }
  }

  public abstract static class Adapter<VH extends ViewHolder> {
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract int getItemCount();
  }

  public abstract static class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
      this.itemView = itemView;
    }
  }

  public abstract static class LayoutManager {
  }
}
