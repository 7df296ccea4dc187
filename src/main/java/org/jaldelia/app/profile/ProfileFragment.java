/*
 * Fragment that shows the profile. On view creation it injects its presenter and context, binds
 * the views, attaches itself to the presenter and asks it to load. The presenter later calls
 * showProfile with the name, the QR bitmap and the subscribed events. onDestroyView detaches the
 * fragment, so results that arrive after the view is gone are dropped. Tapping the QR image opens
 * QrDisplayActivity with a shared-element transition.
 */
package org.jaldelia.app.profile;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.festember17.app.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.events.Event;

public final class ProfileFragment extends android.support.v4.app.Fragment implements ProfileView {

    @Inject
    ProfilePresenter presenter;
    @Inject
    Context context;
    ViewHolder holder;

    public ProfileFragment() {
        // Required empty public constructor
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ((JaldeliaApplication)getActivity().getApplication()).component.injectProfileFragment(this);
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        holder = new ViewHolder(view);

        // attachView must come before loadProfile, because the consumer checks presenter.view when
        // the events arrive and shows nothing while it is null.
        presenter.attachView(this);
        presenter.loadProfile();
        return view;
    }

    @Override
    public final void showProfile(String name, Bitmap qrImage, List<Event> regEvents) {
        holder.userTextView.setText(name);
        // A null bitmap, as when no QR file exists, leaves the image view showing whatever the
        // layout set.
        if(qrImage != null)
            holder.qrImageView.setImageBitmap(qrImage);
        ArrayList<String> events = new ArrayList<String>();
        for(int i=0 ; i<regEvents.size() ; i++){
            regEvents.get(i).getName();
            events.add(regEvents.get(i).getName());
        }
        // The heading is only made visible here and never hidden, so with an empty list it keeps
        // the visibility set in the layout.
        if(regEvents.size() >0 )
            holder.regTextView.setVisibility(View.VISIBLE);
        // Each event name fills the textItem view of one item_list row.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(context,R.layout.item_list,R.id.textItem, events);
        holder.regEventsListView.setAdapter(arrayAdapter);
    }

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaching makes a late ProfileDataConsumer skip showProfile instead of touching views of
        // a destroyed layout.
        presenter.attachView(null);
    }

    class ViewHolder {
        @BindView(R.id.userNameTextView)
        TextView userTextView;
        @BindView(R.id.qrImageView)
        ImageView qrImageView;
        @BindView(R.id.profileLinearLayout)
        LinearLayout profileLinearLayout;
        @BindView(R.id.registeredEventsListView)
        ListView regEventsListView;
        @BindView(R.id.registeredTextView)
        TextView regTextView;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            qrImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent qrIntent = new Intent(context, QrDisplayActivity.class);
                    // The tapped view's transition name is used as the shared element name.
                    // QrDisplayActivity postpones its enter transition until its own bitmap is
                    // set.
                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), qrImageView, ViewCompat.getTransitionName(v));
                    startActivity(qrIntent, options.toBundle());
                }
            });
        }
    }
}
