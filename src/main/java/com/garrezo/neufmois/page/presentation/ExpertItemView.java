/*
 * Shows one expert card in a ConstraintLayout: an image, a type label on a MaterialButton, a title
 * and content text. onFinishInflate looks up the four child views by id once. Each setter is a
 * no-op while its view is still null, so text and images must be set after inflation.
 */
package com.garrezo.neufmois.page.presentation;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrezo.neufmois.R;
import com.google.android.material.button.MaterialButton;
import com.squareup.picasso.Picasso;

public class ExpertItemView extends ConstraintLayout {

    private ImageView mImage;
    private MaterialButton mType;
    private TextView mTitle;
    private TextView mContent;

    public ExpertItemView(Context context) {
        super(context);
    }

    public ExpertItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpertItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mImage = findViewById(R.id.viewExpertItemImage);
        mType = findViewById(R.id.viewExpertItemType);
        mTitle = findViewById(R.id.viewExpertItemTitle);
        mContent = findViewById(R.id.viewExpertItemContent);
    }

    public void setContentText(String text) {
        if (mContent != null) {
            mContent.setText(text);
        }
    }

    /**
     * The type label is placed on a MaterialButton, not a TextView, but is set through the same
     * null-guarded pattern.
     */
    public void setTypeText(String text) {
        if (mType != null) {
            mType.setText(text);
        }
    }

    public void setTitleText(String text) {
        if (mTitle != null) {
            mTitle.setText(text);
        }
    }

    /**
     * Loads the URL with Picasso, which fetches the image asynchronously into the view. A null or
     * empty URL is skipped and leaves whatever image the view already shows, so a reused card can
     * keep an earlier picture.
     */
    public void setImageUrl(String imageUrl) {
        if (mImage != null && !TextUtils.isEmpty(imageUrl)) {
            Picasso.with(getContext())
                    .load(imageUrl)
                    .into(mImage);
        }
    }
}
