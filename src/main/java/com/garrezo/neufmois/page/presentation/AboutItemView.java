/*
 * Shows a title and a content line inside a LinearLayout inflated from XML. The two TextViews are
 * looked up once in onFinishInflate, and the setters write to them.
 */
package com.garrezo.neufmois.page.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrezo.neufmois.R;

public class AboutItemView extends LinearLayout {

    private TextView mTitle;
    private TextView mContent;

    public AboutItemView(Context context) {
        super(context);
    }

    public AboutItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AboutItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mTitle = findViewById(R.id.view_about_item_title);
        mContent = findViewById(R.id.view_about_item_content);
    }

    /**
     * Does nothing if called before inflation has finished or if the layout lacks the expected id,
     * since the field is then null; setTitleText behaves the same way.
     */
    public void setContentText(String text) {
        if (mContent != null) {
            mContent.setText(text);
        }
    }

    public void setTitleText(String text) {
        if (mTitle != null) {
            mTitle.setText(text);
        }
    }
}
