/*
 * Lays out the desks of several groups as rows of up to four, with each group starting a new row.
 * getCount, getDesk and getGroup all walk the groups in order and add up ceil(size/4) rows, so a
 * row number maps to one group and a column maps to an offset inside it. Only a group's first row
 * shows its name. getView binds the four cells of a row, highlights the selected desk and records
 * that row in selectedPosition. Tapping a cell passes its Desk to the optional callback.
 */
package com.telderex.mall.brand.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telderex.mall.auth2.ResultCallback;
import com.telderex.mall.domain.Desk;
import com.telderex.mall.domain.DeskGroup;
import com.telderex.mallapp.R;

import java.util.ArrayList;

public class DeskAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * A float, so the division inside ceil is not integer division: 6 desks give 6/4f = 1.5, which
     * becomes 2 rows.
     */
    private static final float DESKS_PER_ROW = 4f;
    private ArrayList<DeskGroup> groups;

    private ResultCallback<Desk, String> callback;

    private Desk selectedDesk;
    /**
     * Updated only as a side effect of getView binding the row that holds selectedDesk; it starts
     * at 0 and is not reset when no row matches.
     */
    private int selectedPosition = 0;

    public void setGroups(ArrayList<DeskGroup> deskGroups) {
        this.groups = deskGroups;
        notifyDataSetChanged();
    }

    public void setCallback(ResultCallback<Desk, String> callback) {
        this.callback = callback;
    }

    public void setSelectedDesk(Desk desk) {
        this.selectedDesk = desk;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override public int getCount() {
        int count = 0;
        if (groups != null) {
            for (int i = 0; i < groups.size(); i++) {
                DeskGroup group = groups.get(i);
                // A group with a null desk list adds no rows, and an empty list adds ceil(0) = 0.
                if (group.getDesks() != null) {
                    // The compound assignment narrows the double from ceil back to int.
                    count += Math.ceil(group.getDesks().size() / DESKS_PER_ROW);
                }
            }
        }
        return count;
    }

    /**
     * Treats position as a flat desk index across all groups, not as a row index. With groups of 3
     * and 5 desks, position 4 reaches desks = 8 in the second group and returns its index 5 - (8 -
     * 4) = 1.
     */
    @Override public Object getItem(int position) {
        int desks = 0;
        for (int i = 0; i < groups.size(); i++) {
            DeskGroup group = groups.get(i);
            if (group.getDesks() != null) {
                desks += group.getDesks().size();
                if (position < desks) {
                    return group.getDesks().get(group.getDesks().size() - (desks - position));
                }
            }
        }
        return null;
    }

    /**
     * With groups of 6 and 3 desks, the first group covers rows 0–1 and the second covers row 2.
     * Row 2, column 1: droppedRow becomes 2, then desks = 3, so offset = 0 and the second group's
     * desk 1 is returned. Row 1, column 3: offset 4 + 3 = 7 is not below 6, so the result is null
     * and that cell is hidden.
     */
    public Desk getDesk(int row, int colum) {
        int desks = 0;
        int droppedRow = 0;
        for (int i = 0; i < groups.size(); i++) {
            DeskGroup group = groups.get(i);
            if (group.getDesks() != null) {
                desks += Math.ceil(group.getDesks().size() / DESKS_PER_ROW);
                if (row >= droppedRow && row < desks) {
                    int offset = (int) (DESKS_PER_ROW * (row - droppedRow));
                    if (offset + colum < group.getDesks().size()) {
                        return group.getDesks().get(offset + colum);
                    }
                }
                // droppedRow becomes the first row of the next group that has a desk list.
                droppedRow = desks;
            }
        }
        return null;
    }

    /**
     * Returns a group only when row is that group's first row, for example rows 0 and 2 in the
     * 6-and-3 example. Later rows of a group get null.
     */
    public DeskGroup getGroup(int row) {
        int desks = 0;
        int droppedRow = 0;
        for (int i = 0; i < groups.size(); i++) {
            DeskGroup group = groups.get(i);
            if (group.getDesks() != null) {
                desks += Math.ceil(group.getDesks().size() / DESKS_PER_ROW);
                if (row == droppedRow) {
                    return group;
                }
                droppedRow = desks;
            }
        }
        return null;
    }

    @Override public long getItemId(int position) {
        return 0;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        DeskViewHolder holder;
        if (convertView == null) {
            convertView =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_selectdesk, parent, false);

            holder = new DeskViewHolder();
            holder.desk1View = (TextView) convertView.findViewById(R.id.tv_item_selectdesk_desk1);
            holder.desk2View = (TextView) convertView.findViewById(R.id.tv_item_selectdesk_desk2);
            holder.desk3View = (TextView) convertView.findViewById(R.id.tv_item_selectdesk_desk3);
            holder.desk4View = (TextView) convertView.findViewById(R.id.tv_item_selectdesk_desk4);
            holder.groupView = (TextView) convertView.findViewById(R.id.tv_item_selectdesk_group);

            holder.desk1View.setOnClickListener(this);
            holder.desk2View.setOnClickListener(this);
            holder.desk3View.setOnClickListener(this);
            holder.desk4View.setOnClickListener(this);

            convertView.setTag(holder);
        } else {
            holder = (DeskViewHolder) convertView.getTag();
        }

        // Cell order matches the column index passed to getDesk, from 0 to 3.
        View desks[] = { holder.desk1View, holder.desk2View, holder.desk3View, holder.desk4View };
        int k = 0;
        for (int i = 0; i < DESKS_PER_ROW; i++) {
            Desk desk = getDesk(position, i);
            if (desk != null) {
                desks[i].setVisibility(View.VISIBLE);
                ((TextView) desks[i]).setText(desk.getName());
                // The desk stored on the cell's tag is what onClick reads back.
                desks[i].setTag(desk);
                if (selectedDesk != null && selectedDesk.getDeskId() == desk.getDeskId()) {
                    desks[i].setSelected(true);
                    // Remembers which row holds the selected desk, so callers can read it through
                    // getSelectedPosition.
                    selectedPosition = position;
                } else {
                    desks[i].setSelected(false);
                }
                // getDesk only returns desks from column 0 onward without gaps, so the k cells it
                // fills are always the first k. The loop below hides the rest.
                k++;
            }
        }
        for (int i = k; i < DESKS_PER_ROW; i++) {
            // INVISIBLE keeps each empty cell's space, so the cells in a short last row stay lined
            // up with the full rows above.
            desks[i].setVisibility(View.INVISIBLE);
        }
        DeskGroup group = getGroup(position);
        if (group != null) {
            holder.groupView.setVisibility(View.VISIBLE);
            holder.groupView.setText(group.getGroupName());
        } else {
            // GONE removes the group label from every row after a group's first.
            holder.groupView.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override public void onClick(View v) {
        // Every cell's tag is set before a desk is bound; a tap on a cell with no desk does
        // nothing, and so does a tap when no callback is set.
        Desk desk = (Desk) v.getTag();
        if (desk != null) {
            if (callback != null) {
                callback.onSuccess(desk);
            }
        }
    }

    class DeskViewHolder {
        private TextView desk1View, desk2View, desk3View, desk4View;
        private TextView groupView;
    }
}
