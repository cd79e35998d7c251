// Stands in for com.addisonelliott.segmentedbutton.SegmentedButtonGroup (addisonelliott
// SegmentedButton, not served): a row of SegmentedButtons with one selected position.
package com.addisonelliott.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class SegmentedButtonGroup extends LinearLayout {
    private final ArrayList<SegmentedButton> buttons = new ArrayList<>();
    private int position = -1;
    private OnPositionChangedListener onPositionChangedListener;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof SegmentedButton) {
            SegmentedButton button = (SegmentedButton) child;
            buttons.add(button);
            button.setOnClickListener(v -> setPosition(buttons.indexOf(button), true));
            if (position == -1) {
                position = 0;
            }
            button.setSelected(buttons.size() - 1 == position);
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        buttons.remove(child);
    }

    public int getPosition() {
        return position;
    }

    /**
     * The animate argument is ignored in this stub and the selection switches at once, unlike the
     * library, which slides the selection over to the new button when it is true.
     */
    public void setPosition(int position, boolean animate) {
        if (position < 0 || position >= buttons.size() || position == this.position) {
            return;
        }
        this.position = position;
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setSelected(i == position);
        }
        if (onPositionChangedListener != null) {
            onPositionChangedListener.onPositionChanged(position);
        }
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        onPositionChangedListener = listener;
    }

    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }
}
