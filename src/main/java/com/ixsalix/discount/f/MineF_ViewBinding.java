/*
 * Binds MineF's six annotated fields to views in the inflated layout. Taps on the avatar, the user
 * name and the sign label are all routed to MineF.onViewClicked, which tells them apart by view
 * id. The three clickable views are held in fields so unbind can later remove their listeners.
 * unbind nulls the fragment's fields, which MineF's network callbacks test before touching a view,
 * and it may run only once.
 */
package com.ixsalix.discount.f;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixsalix.discount.R;

public class MineF_ViewBinding implements Unbinder {
    private MineF target;

    private View headView;
    private View nameView;
    private View signView;

    /**
     * The layout must hold every id looked up here with the expected type, or binding fails before
     * the fragment can use any view.
     */
    public MineF_ViewBinding(final MineF target, View source) {
        this.target = target;
        View view;

        view = Utils.findRequiredView(source, R.id.mineHeadPortrait, "field 'mineHeadPortrait' and method 'onViewClicked'");
        target.mineHeadPortrait = Utils.castView(view, R.id.mineHeadPortrait, "field 'mineHeadPortrait'", SimpleDraweeView.class);
        headView = view;
        // Taps pass through a debouncing listener, so a quick double tap on the avatar opens the
        // login box only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.mineUserName, "field 'mineUserName' and method 'onViewClicked'");
        target.mineUserName = Utils.castView(view, R.id.mineUserName, "field 'mineUserName'", TextView.class);
        nameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The list, points and invite views take no clicks, so they are only cast and assigned.
        target.mineRecyclerView = Utils.findRequiredViewAsType(source, R.id.mineRecyclerView, "field 'mineRecyclerView'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.mineUserSign, "field 'mineUserSign' and method 'onViewClicked'");
        target.mineUserSign = Utils.castView(view, R.id.mineUserSign, "field 'mineUserSign'", TextView.class);
        signView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mineUserIntegral = Utils.findRequiredViewAsType(source, R.id.mineUserIntegral, "field 'mineUserIntegral'", TextView.class);
        target.mineUserInvite = Utils.findRequiredViewAsType(source, R.id.mineUserInvite, "field 'mineUserInvite'", TextView.class);
    }

    /**
     * Must follow the constructor and run once; it releases the fragment's views and click
     * listeners.
     */
    @Override
    public void unbind() {
        MineF target = this.target;
        // A null target means bindings were already released, and clearing twice is refused with
        // an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Once these are null, MineF's null check in loadUser drops late server replies.
        target.mineHeadPortrait = null;
        target.mineUserName = null;
        target.mineRecyclerView = null;
        target.mineUserSign = null;
        target.mineUserIntegral = null;
        target.mineUserInvite = null;

        // Each listener is cleared before its view reference is dropped, so the views no longer
        // call into the fragment.
        headView.setOnClickListener(null);
        headView = null;

        nameView.setOnClickListener(null);
        nameView = null;

        signView.setOnClickListener(null);
        signView = null;
    }
}
