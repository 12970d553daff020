/*
 * A LinearLayout that shows the prefix list as a grid of clickable TextViews and reports the
 * tapped prefix. The constructor and each setter that changes the list or column count rebuild the
 * whole grid from scratch in buildGrid. Each cell carries its LicensePrefix in its tag; onClick
 * reads it back, shows it in a toast and passes it to the listener's onSuccess.
 */
package com.telderex.mall.park.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.park.domain.LicensePrefix;
import com.telderex.mallapp.R;

import java.util.ArrayList;

public class ParkSelectPrefixView extends LinearLayout implements View.OnClickListener {

    /**
     * The field initializer runs before the constructor body, so the first buildGrid already sees
     * the defaults.
     */
    private ArrayList<LicensePrefix> prefixes = new LicensePrefixList(this);

    /**
     * May stay null; a tap then only shows the toast.
     */
    ResultCallback<LicensePrefix, LicensePrefix> prefixSelectListener;

    private int columnCount = 8;

    public ParkSelectPrefixView(Context context) {
        this(context, null);
    }

    public ParkSelectPrefixView(Context context, AttributeSet attrs) {
        super(context, attrs);

        buildGrid();
    }

    public void setOnPrefixSelectListener(ResultCallback<LicensePrefix, LicensePrefix> prefixSelectListener) {
        this.prefixSelectListener = prefixSelectListener;
    }

    /**
     * A null or empty list leaves the view with no children, because buildGrid removes everything
     * before returning early.
     */
    public void setPrefixList(ArrayList<LicensePrefix> prefixes) {
        this.prefixes = prefixes;

        buildGrid();
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;

        buildGrid();
    }

    /**
     * Always starts by removing all children, so repeated calls never stack duplicate grids.
     */
    private void buildGrid() {
        removeAllViews();

        if (prefixes == null || prefixes.size() <= 0 || columnCount <= 0) {
            return;
        }

        // Multiplying by 1.0 forces floating division so a partial last row is kept: 30 prefixes
        // over 8 columns is 3.75, rounded up to 4 rows.
        int rowCount = (int) Math.ceil(prefixes.size() / (columnCount * 1.0));

        int spacingHorizontal = (int) (getResources().getDimension(R.dimen.dim_ailiulian_common_margin_half) * 1.0F);
        int spacingVertical = spacingHorizontal;

        for (int i = 0; i < rowCount; i++) {
            LinearLayout hMain = new LinearLayout(getContext());
            // Cells weigh 1 each and the columnCount+1 spacers share 1 in total, so the sum is
            // columnCount+1.
            hMain.setWeightSum(1 + columnCount);
            hMain.setOrientation(HORIZONTAL);

            LayoutParams paramsMain = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            {
                // Every row is preceded and followed by a strip of height spacingVertical, so
                // adjacent rows are separated by two strips.
                View view = new View(getContext());
                LayoutParams paramsView = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spacingVertical);
                addView(view, paramsView);
            }

            // leading spacer of the row, its params are reused for the spacers between items
            View firstView = new View(getContext());
            // Each spacer weighs 1/(columnCount+1): with 8 columns, 9 spacers of 1/9 together take
            // one unit of the weight sum of 9.
            LayoutParams paramsV = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1 / (columnCount * 1.0f + 1));
            hMain.addView(firstView, paramsV);

            for (int j = 0; j < columnCount; j++) {

                // Row-major position: row 2, column 3 with 8 columns gives 3 + 8*2 = 19.
                int index = j + columnCount * i;

                if (index >= prefixes.size()) {
                    // A short last row stops early, but its weightSum is unchanged, so its cells
                    // keep the same width as above and leave empty space on the right.
                    break;
                }

                LicensePrefix prefix = prefixes.get(index);

                TextView textView = new TextView(getContext());
                // All cells share this id, which is how onClick recognises a grid cell.
                textView.setId(R.id.id_park_prefix_select_item);
                textView.setTag(prefix);
                textView.setOnClickListener(this);
                textView.setText(prefix.prefixName);
                textView.setBackgroundResource(R.drawable.selector_common_round_black_translucent_14);
                textView.setGravity(Gravity.CENTER);

                int padding = (int) (getResources().getDimension(R.dimen.dim_ailiulian_common_margin) * 1.5F);
                textView.setPadding(0, padding, 0, padding);

                LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                params.gravity = Gravity.CENTER;
                hMain.addView(textView, params);

                // Spacer after each cell, reusing the leading spacer's params, so every gap
                // matches.
                View view = new View(getContext());
                hMain.addView(view, paramsV);
            }
            addView(hMain, paramsMain);

            View view = new View(getContext());
            LayoutParams paramsView = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spacingVertical);
            addView(view, paramsView);
        }
    }

    @Override
    public void onClick(View v) {
        // Views without this id are ignored, as are cells without a tag.
        if (v.getId() == R.id.id_park_prefix_select_item) {
            LicensePrefix prefix = (LicensePrefix) v.getTag();

            if (prefix != null) {
                Toast.makeText(getContext(), prefix.prefixName, Toast.LENGTH_SHORT).show();

                if (prefixSelectListener != null) {
                    prefixSelectListener.onSuccess(prefix);
                }
            }
        }
    }

}
