/*
 * Shows picked LocalMedia images in a grid. While fewer than selectMax are held, one extra tile
 * after them asks the owner to pick more. The image list and the limit come from setList and
 * setSelectMax, the add tile calls onAddPicClickListener, and tapping an image calls the optional
 * OnItemClickListener with its current position. The add tile is always the item at index
 * list.size(), so the item count and binding both hinge on that comparison.
 */
package com.evdelia.education.trusteeship.business.fragment.stewardship.cookbook;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.image.ImageUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures picked for an upload, in a grid, and a tile that adds more while there is room.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to nine pictures; the add tile disappears once the list reaches this count.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener listener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = listener;
    }

    /**
     * The selection mode is the picker's business (its chain sets it); the grid shows up to
     * selectMax pictures either way.
     */
    public GridImageAdapter(Context context, int selectionMode, onAddPicClickListener listener) {
        this(context, listener);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Neither this setter nor setSelectMax notifies the adapter, so the caller must refresh the
     * grid after changing the list or the limit.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    private boolean hasAddTile() {
        return list.size() < selectMax;
    }

    @Override
    public int getItemCount() {
        // With 3 pictures and a limit of 9 the count is 4, and index 3 is the add tile. With 9
        // pictures the count is 9, and no index equals list.size().
        return hasAddTile() ? list.size() + 1 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Both branches set the add label's visibility and the image and replace the click
        // listener. A reused holder may have shown the other kind of tile, so each branch must
        // reset all of these.
        if (position == list.size()) {
            holder.image.setImageResource(R.drawable.icon_add_image);
            holder.addText.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
        } else {
            holder.addText.setVisibility(View.GONE);
            ImageUtils.loadLocalImg(list.get(position).getPath(), holder.image);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // getAdapterPosition gives the item's position at tap time rather than at
                        // bind time.
                        mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                    }
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView addText;

        ViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.iv_grid_image);
            addText = (TextView) view.findViewById(R.id.tv_grid_add);
        }
    }
}
