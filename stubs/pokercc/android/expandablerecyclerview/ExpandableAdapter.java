/*
 * Stand-in for pokercc's ExpandableRecyclerView library's ExpandableAdapter: a RecyclerView adapter over groups and
 * their children. The subclass gives the group and child counts, creates and binds group and child holders, and is
 * told when a group opens or closes. A tap on a group row opens or closes it; collapseAllGroup() closes every group.
 *
 * Rows are laid out flat: each group row is followed by its children while the group is open. An open/close
 * rebinds the group row with a payload (so a subclass that binds only on empty payloads keeps its binding) and calls
 * onGroupViewHolderExpandChange with the animation time; a full bind of a group row calls it too, with 0, so a
 * recycled holder always shows its group's state.
 */
package pokercc.android.expandablerecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

public abstract class ExpandableAdapter<VH extends ExpandableAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {

    /** Holder base for group and child rows. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private static final int TYPE_GROUP = -0x6701;
    private static final int TYPE_CHILD = -0x6702;
    private static final long EXPAND_ANIM_DURATION = 300L;
    private static final Object EXPAND_CHANGED = new Object();

    private final TreeSet<Integer> expandedGroups = new TreeSet<>();

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    protected abstract VH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateChildViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindGroupViewHolder(VH holder, int groupPosition, boolean expand, List<?> payloads);

    protected abstract void onBindChildViewHolder(VH holder, int groupPosition, int childPosition, List<?> payloads);

    protected abstract void onGroupViewHolderExpandChange(VH holder, int groupPosition, long animDuration, boolean expand);

    public boolean isExpand(int groupPosition) {
        return expandedGroups.contains(groupPosition);
    }

    public void expandGroup(int groupPosition) {
        if (groupPosition < 0 || groupPosition >= getGroupCount() || !expandedGroups.add(groupPosition)) {
            return;
        }
        int position = adapterPositionOfGroup(groupPosition);
        notifyItemChanged(position, EXPAND_CHANGED);
        int children = getChildCount(groupPosition);
        if (children > 0) {
            notifyItemRangeInserted(position + 1, children);
        }
    }

    public void collapseGroup(int groupPosition) {
        if (!expandedGroups.contains(groupPosition)) {
            return;
        }
        if (groupPosition >= getGroupCount()) {
            expandedGroups.remove(groupPosition);
            return;
        }
        int position = adapterPositionOfGroup(groupPosition);
        int children = getChildCount(groupPosition);
        expandedGroups.remove(groupPosition);
        notifyItemChanged(position, EXPAND_CHANGED);
        if (children > 0) {
            notifyItemRangeRemoved(position + 1, children);
        }
    }

    /** Closes every open group, the last first, so the positions of the earlier ones stay valid. */
    public void collapseAllGroup() {
        List<Integer> open = new ArrayList<>(expandedGroups);
        Collections.reverse(open);
        for (Integer group : open) {
            collapseGroup(group);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        int groups = getGroupCount();
        for (int g = 0; g < groups; g++) {
            count += 1 + (isExpand(g) ? getChildCount(g) : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_CHILD) {
            return onCreateChildViewHolder(parent, viewType);
        }
        final VH holder = onCreateGroupViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            int[] at = locate(position);
            if (at[1] >= 0) {
                return;
            }
            if (isExpand(at[0])) {
                collapseGroup(at[0]);
            } else {
                expandGroup(at[0]);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        int[] at = locate(position);
        if (at[1] >= 0) {
            onBindChildViewHolder(holder, at[0], at[1], payloads);
            return;
        }
        boolean expand = isExpand(at[0]);
        onBindGroupViewHolder(holder, at[0], expand, payloads);
        if (payloads.isEmpty()) {
            onGroupViewHolderExpandChange(holder, at[0], 0L, expand);
        } else if (payloads.contains(EXPAND_CHANGED)) {
            onGroupViewHolderExpandChange(holder, at[0], EXPAND_ANIM_DURATION, expand);
        }
    }

    private int adapterPositionOfGroup(int groupPosition) {
        int position = 0;
        for (int g = 0; g < groupPosition; g++) {
            position += 1 + (isExpand(g) ? getChildCount(g) : 0);
        }
        return position;
    }

    /** {group, child} of an adapter position; child is -1 for the group row itself. */
    private int[] locate(int position) {
        int groups = getGroupCount();
        int start = 0;
        for (int g = 0; g < groups; g++) {
            if (position == start) {
                return new int[]{g, -1};
            }
            int children = isExpand(g) ? getChildCount(g) : 0;
            if (position <= start + children) {
                return new int[]{g, position - start - 1};
            }
            start += 1 + children;
        }
        throw new IndexOutOfBoundsException("No row at position " + position + " (" + getItemCount() + " rows)");
    }
}
