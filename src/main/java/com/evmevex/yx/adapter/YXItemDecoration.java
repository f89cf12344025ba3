/*
 * Item decoration that keeps RecyclerView's default drawing and offsets. Its only added effect is
 * logging the list's width each time item offsets are measured.
 */
package com.evmevex.yx.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evmevex.yx.utils.Logger;

public class YXItemDecoration extends RecyclerView.ItemDecoration {
  @Override
  public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    super.onDrawOver(c, parent, state);
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    // Called for each item during layout, so this log line repeats for every row laid out.
    Logger.e("rv_wid"+parent.getWidth());
  }

  @Override
  public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    super.onDraw(c, parent, state);

  }
}
