/*
 * Renders the add-child form rows with one of four holder and layout kinds chosen from each
 * AddChildrenModel's type. getItemViewType maps model types 1, 2 and 3 to head, image and content
 * rows and any other value to the generic row; getHolder and getLayoutResId use the same mapping.
 * The view-or-edit type and the IView that receives row messages are handed to every holder at
 * creation, and text-editing holders get an EditViewTextWatcher whose row position is refreshed on
 * every bind.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info;

import android.view.View;

import com.evdelia.education.trusteeship.R;
import com.evdelia.education.trusteeship.base.mvp.IView;
import com.evdelia.education.trusteeship.base.recyclerview.BaseAdapter;
import com.evdelia.education.trusteeship.base.recyclerview.BaseHolder;
import com.evdelia.education.trusteeship.business.fragment.me.info.holder.AddChildrenContentHolder;
import com.evdelia.education.trusteeship.business.fragment.me.info.holder.AddChildrenHeadHolder;
import com.evdelia.education.trusteeship.business.fragment.me.info.holder.AddChildrenImgHolder;
import com.evdelia.education.trusteeship.business.fragment.me.info.holder.AddChildrenOtherHolder;
import com.evdelia.education.trusteeship.business.fragment.me.info.holder.EditViewTextWatcher;

import java.util.List;

public class AddChildrenAdapter extends BaseAdapter<AddChildrenModel> {

  private static final int HEAD = 1;
  private static final int IMG = 2;
  private static final int CONTENT = 3;
  private static final int OTHER = 4;
  /**
   * Same list instance passed to the base adapter, kept here so getItemViewType can read each
   * row's type.
   */
  private List<AddChildrenModel> lists;
  /**
   * Fixed at construction; toggling edit mode in the activity does not change the value given to
   * new holders.
   */
  private int type;
  private IView iView;

  public AddChildrenAdapter(List<AddChildrenModel> lists, int type, IView iView) {
    super(lists);
    this.lists = lists;
    this.type = type;
    this.iView = iView;
  }

  @Override
  public BaseHolder<AddChildrenModel> getHolder(View v, int viewType) {
    BaseHolder<AddChildrenModel> holder;
    switch (viewType) {
      case HEAD:
        // Only the head, image and content holders receive the IView directly; the generic row
        // reports through its text watcher alone.
        holder = new AddChildrenHeadHolder(v, type, iView);
        break;
      case IMG:
        holder = new AddChildrenImgHolder(v, type, iView);
        break;
      case CONTENT:
        holder = new AddChildrenContentHolder(v, type, iView, new EditViewTextWatcher(iView));
        break;
      default:
        holder = new AddChildrenOtherHolder(v, type, new EditViewTextWatcher(iView));
        break;
    }
    return holder;
  }

  @Override
  public int getLayoutResId(int viewType) {
    int layoutId;
    switch (viewType) {
      case HEAD:
        layoutId = R.layout.info_head;
        break;
      case IMG:
        layoutId = R.layout.info_img;
        break;
      case CONTENT:
        layoutId = R.layout.info_content;
        break;
      default:
        layoutId = R.layout.info_other;
        break;
    }
    return layoutId;
  }

  @Override
  public int getItemViewType(int position) {
    AddChildrenModel addChildrenModel = lists.get(position);
    int type;
    // Example: a model with type 7 falls to default and is shown with the generic info_other
    // layout.
    switch (addChildrenModel.type) {
      case 1:
        type = HEAD;
        break;
      case 2:
        type = IMG;
        break;
      case 3:
        type = CONTENT;
        break;
      default:
        type = OTHER;
        break;
    }
    return type;
  }

  @Override
  public void onBindViewHolder(BaseHolder<AddChildrenModel> holder, int position) {
    // Recycled holders keep their watcher, so the position is reset here; otherwise edits would be
    // reported for the row the holder showed before.
    super.onBindViewHolder(holder, position);
    if (holder instanceof AddChildrenOtherHolder) {
      AddChildrenOtherHolder addChildrenOtherHolder = (AddChildrenOtherHolder) holder;
      addChildrenOtherHolder.editViewTextWatcher.updatePosition(position);
    }
    if (holder instanceof AddChildrenContentHolder) {
      AddChildrenContentHolder addChildrenContentHolder = (AddChildrenContentHolder) holder;
      addChildrenContentHolder.editViewTextWatcher.updatePosition(position);
    }
  }
}
