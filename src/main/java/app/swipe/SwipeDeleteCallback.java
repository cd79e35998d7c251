/*
 * Adds swipe-left-to-delete to a RecyclerView. The constructor loads the ic_delete mipmap and the
 * fill colour, onChildDraw paints a coloured strip and the icon in the space the row uncovers as
 * it slides, and onSwiped hands the row to the subclass's onItemSwiped. Dragging is off, onMove
 * never reorders, and getMovementFlags withholds all movement from the row at binding-adapter
 * position 10.
 */
package app.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import solmenia.android.tv.remote.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.ItemTouchHelper;

public abstract class SwipeDeleteCallback extends ItemTouchHelper.SimpleCallback {
    public final ColorDrawable background;

    public final int backgroundColor;

    public final Paint clearPaint;

    public final Drawable icon;

    public final int iconHeight;

    public final int iconWidth;

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The row at binding-adapter position 10 gets 0, so it can be neither swiped nor dragged.
        if (viewHolder.getBindingAdapterPosition() == 10) {
            return 0;
        }
        int dragFlags = getDragDirs(recyclerView, viewHolder);
        int swipeFlags = getSwipeDirs(recyclerView, viewHolder);
        // Packs flags in ItemTouchHelper's layout: idle state in bits 0–7 (the union of both),
        // swipe in bits 8–15, drag from bit 16; with swipe LEFT (4) and no drag the result is 4 |
        // 4 << 8 = 0x404.
        return dragFlags << 16 | ((swipeFlags | dragFlags) << 0 | swipeFlags << 8);
    }

    @Override // ItemTouchHelper.SimpleCallback
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "viewHolder.itemView");
        int itemHeight = itemView.getBottom() - itemView.getTop();
        // Once the row has settled back at dX 0 and is no longer touched, the strip is erased with
        // the CLEAR-mode paint instead of redrawn, so no coloured remnant stays behind.
        if ((dX == 0.0f) && !isCurrentlyActive) {
            canvas.drawRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom(), this.clearPaint);
            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            return;
        }
        this.background.setColor(this.backgroundColor);
        // dX is negative for a left swipe, so the background spans from the row's right edge back
        // to where the row now ends.
        this.background.setBounds(itemView.getRight() + ((int) dX), itemView.getTop(), itemView.getRight(), itemView.getBottom());
        this.background.draw(canvas);
        // The icon is centred vertically and inset from the right edge by the same margin; with
        // itemHeight 100, iconHeight 40, iconWidth 40 and right 500 the margin is 30, giving left
        // 430, right 470, top at row top + 30 and bottom at row top + 70.
        int top = itemView.getTop() + ((itemHeight - this.iconHeight) / 2);
        int left = (itemView.getRight() - ((itemHeight - this.iconHeight) / 2)) - this.iconWidth;
        int right = itemView.getRight() - ((itemHeight - this.iconHeight) / 2);
        int bottom = this.iconHeight + top;
        Drawable drawable = this.icon;
        if (drawable != null) {
            drawable.setBounds(left, top, right, bottom);
        }
        Drawable drawable2 = this.icon;
        if (drawable2 != null) {
            drawable2.draw(canvas);
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    public SwipeDeleteCallback(Context context) {
        // No drag directions, and leftward swipes only.
        super(0, ItemTouchHelper.LEFT);
        Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_delete);
        this.icon = drawable;
        // When the drawable cannot be loaded, icon stays null, its size counts as 0 and
        // onChildDraw skips drawing it.
        this.iconWidth = drawable != null ? drawable.getIntrinsicWidth() : 0;
        this.iconHeight = drawable != null ? drawable.getIntrinsicHeight() : 0;
        this.background = new ColorDrawable();
        this.backgroundColor = Color.parseColor("#f44336");
        Paint paint = new Paint();
        // CLEAR mode makes drawRect erase pixels to transparent instead of painting colour.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clearPaint = paint;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder otherViewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Reordering is never accepted.
        return false;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // direction is not checked because the constructor enables left swipes only.
        onItemSwiped(viewHolder);
    }

    public abstract void onItemSwiped(RecyclerView.ViewHolder viewHolder);
}
