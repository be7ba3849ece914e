/*
 * Binds the chat view and the form RecyclerView of AddChildrenActivity by id from the window or a
 * given root view, and nulls them on unbind.
 */
package com.evdelia.education.trusteeship.business.fragment.me.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdelia.education.trusteeship.R;

public class AddChildrenActivity_ViewBinding implements Unbinder {

  private AddChildrenActivity target;

  @UiThread
  public AddChildrenActivity_ViewBinding(AddChildrenActivity target) {
    // Takes the decor view as root, which exists only after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddChildrenActivity_ViewBinding(AddChildrenActivity target, View source) {
    this.target = target;

    // chatView is bound as a plain View with no type check; the RecyclerView lookup below also
    // checks the class and throws on mismatch.
    target.chatView = Utils.findRequiredView(source, R.id.aac_chat_view, "field 'chatView'");
    target.addChildRv = Utils.findRequiredViewAsType(source, R.id.add_child_rv, "field 'addChildRv'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AddChildrenActivity target = this.target;
    // Unbinding twice throws rather than passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatView = null;
    target.addChildRv = null;
  }
}
