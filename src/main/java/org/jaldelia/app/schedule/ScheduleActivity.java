/*
 * Hosts the schedule screen: takes the event list from the launching intent, lets
 * SchedulePresenter derive cluster names and a filtered list, and shows that list as four day tabs
 * of ScheduleFragment pages. The refresh item asks EventListPresenter to reload behind a
 * non-cancellable dialog that showLoadedEvents or showError closes. Both presenters hold this
 * activity as their view until onPause. A returned event from the details screen replaces events
 * with the same name.
 */
package org.jaldelia.app.schedule;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.Window;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.festember17.app.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jaldelia.app.JaldeliaApplication;
import org.jaldelia.app.events.Event;
import org.jaldelia.app.events.EventDetailsActivity;
import org.jaldelia.app.events.EventListPresenter;
import org.jaldelia.app.events.EventUtils;
import org.jaldelia.app.events.EventView;
import org.jaldelia.app.util.JaldeliaUtils;

public class ScheduleActivity extends AppCompatActivity implements  ScheduleFragment.ScheduleEventClickListener, ScheduleActivityView,EventView
{

    @Inject
    EventListPresenter eventPresenter;
    @Inject
    SchedulePresenter schedulePresenter;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Filled by showClusters with "All" first; each filter submenu item's id is an index into this
     * list.
     */
    private List<String> clusterNames;
    private List<Event> allEvents;
    /**
     * Source list for cluster filtering and for replacing an edited event; allEvents holds the
     * list last shown on the tabs.
     */
    List<Event> eventList = new ArrayList<>();

    /**
     * Tab reselected after showEvents rebuilds the pager; refresh saves the current tab here.
     */
    private int selectedTab = 1;
    Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_schedule);
        eventList = getIntent().getParcelableArrayListExtra(JaldeliaUtils.eventsParcelableKey);
        if(eventList==null)
        {
            eventList= new ArrayList<>();
            allEvents = eventList;
        }
        ButterKnife.bind(this);
        ((JaldeliaApplication) getApplication()).component.injectScheduleActivity(this);

        // The dialog cannot be cancelled, so it stays up until showLoadedEvents or showError dismisses
        // it after a refresh.
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.loading_dialog);
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        eventPresenter.setView(this);
        schedulePresenter.attachView(this);

        // Comes after attachView, because SchedulePresenterImpl.loadEvents does nothing without a
        // view.
        schedulePresenter.loadEvents(eventList);
    }

    @Override
    public void onEventClicked(Event event)
    {
        Intent intent = new Intent(this, EventDetailsActivity.class);
        intent.putExtra("EVENT ID", event );
        // Request code 1 is what onActivityResult checks for; other codes leave the list
        // unchanged.
        startActivityForResult(intent,1);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if(requestCode==1 && resultCode ==1)
        {
            Event event = data.getParcelableExtra(JaldeliaUtils.eventParcelableKey);
            // This runs before onResume, while onPause has the view detached, so attach it here
            // or loadEvents in AddEventConsumer does nothing.
            schedulePresenter.attachView(this);
            // Removes every event whose title-case name equals the returned one, so the returned
            // copy replaces it rather than adding a duplicate.
            io.reactivex.Observable.fromIterable(eventList)
                    .filter(currEvent ->
                            !EventUtils.toTitleCase(currEvent.name).equals(EventUtils.toTitleCase(event.name))
                    )
                    .toList()
                    .subscribe(new AddEventConsumer(this, event));
        }
    }

    static final int compareByName(Event left, Event right)
    {
        return EventUtils.toTitleCase(left.name).compareTo(EventUtils.toTitleCase(right.name));
    }

    @Override
    public void showLoadedEvents(List<Event> events) {
        loadingDialog.dismiss();
        // A reload replaces the whole list, and loadEvents resets the shown list to cluster "All".
        eventList=events;
        allEvents=eventList;
        schedulePresenter.loadEvents(eventList);

    }

    @Override
    public void showError(String error) {
        loadingDialog.dismiss();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.schedule_menu, menu);
        // The second item of the inflated menu is taken as the filter submenu and refilled from
        // clusterNames on each rebuild.
        SubMenu filterMenu = menu.getItem(1).getSubMenu();
        filterMenu.clear();
        for(int i=0;i<clusterNames.size();i++) {
            // The item id is the index into clusterNames that onOptionsItemSelected reads back.
            filterMenu.add(Menu.NONE, i, Menu.NONE, clusterNames.get(i));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.refresh_button:
                // Saved so showEvents can reselect this tab once the reload rebuilds the pager.
                selectedTab = tabLayout.getSelectedTabPosition();
                eventPresenter.loadEvents();
                loadingDialog.show();
                return true;

        }
        if(id<clusterNames.size() && id>=0) {
            // Filtering starts from eventList, not from the list currently shown, so filters don't
            // stack.
            schedulePresenter.filterEventsByCluster(eventList, clusterNames.get(id));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showEvents(List<Event> events)
    {
        allEvents = events;

        // Each call builds a new adapter and four new pages; every page filters the whole list by
        // its own day index.
        DayPagerAdapter adapter = new DayPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < 4; i++) {
            // newInstance keeps the list in a static field that each page reads in onCreateView.
            ScheduleFragment fragment = ScheduleFragment.newInstance(allEvents);
            fragment.selectedDay = i;
            String title = "Day" + " " + i;
            adapter.fragments.add(fragment);
            adapter.titles.add(title);
        }
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        TabLayout.Tab tab =
            tabLayout.getTabAt( selectedTab);
          // getTabAt gives null for a position with no tab, and then no tab is selected here.
          if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void showClusters(List<String> clusters) {
        clusterNames=clusters;
        invalidateOptionsMenu();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // While paused, SchedulePresenterImpl.loadEvents sees no view and skips its work; onResume
        // attaches both again.
        eventPresenter.setView(null);
        schedulePresenter.attachView(null);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        eventPresenter.setView(this);
        schedulePresenter.attachView(this);
    }


}
