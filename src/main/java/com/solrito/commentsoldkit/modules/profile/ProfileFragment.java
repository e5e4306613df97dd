/*
 * The profile tab: ProfileAdapter's menu rows. A tapped position is decoded in the adapter's
 * order: Order History, Change Email, Contact Us, Notifications, each static page, each static
 * link, then Logout.
 */
package com.solrito.commentsoldkit.modules.profile;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.facebook.login.LoginManager;
import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.entities.CSStaticLink;
import com.solrito.commentsoldkit.entities.CSStaticPage;
import com.solrito.commentsoldkit.entities.CSStaticSettings;
import com.solrito.commentsoldkit.modules.detailpage.DetailPageActivity;
import com.solrito.commentsoldkit.modules.email.EmailActivity;
import com.solrito.commentsoldkit.modules.history.OrderHistoryActivity;
import com.solrito.commentsoldkit.modules.landing.LandingActivity;
import com.solrito.commentsoldkit.modules.notifications.NotificationSettingsActivity;
import com.solrito.commentsoldkit.utils.CSPreferencesSingleton;
import com.solrito.commentsoldkit.utils.CSSettingsManager;

import java.util.List;

public class ProfileFragment extends Fragment implements ProfileContracts.InteractorOutput {

    private static final int ORDER_HISTORY = 0;
    private static final int CHANGE_EMAIL = 1;
    private static final int CONTACT_US = 2;
    private static final int NOTIFICATIONS = 3;
    /**
     * Number of fixed rows, which is where the settings-driven rows begin; the page index is
     * position minus 4.
     */
    private static final int FIXED_ROWS = 4;

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(inflater.getContext(), DividerItemDecoration.VERTICAL));
        // The adapter gets this fragment as its output, so row taps come back through
        // profileRowTapped.
        recyclerView.setAdapter(new ProfileAdapter(inflater.getContext(), this));

        return view;
    }

    @Override
    public void profileRowTapped(int position) {
        FragmentActivity activity = getActivity();
        // Taps that arrive while detached from an activity, or with a negative position, are
        // ignored.
        if (activity == null || position < 0) {
            return;
        }

        switch (position) {
            case ORDER_HISTORY:
                startActivity(new Intent(activity, OrderHistoryActivity.class));
                return;
            case CHANGE_EMAIL:
                startActivity(new Intent(activity, EmailActivity.class));
                return;
            case CONTACT_US:
                contactUs();
                return;
            case NOTIFICATIONS:
                startActivity(new Intent(activity, NotificationSettingsActivity.class));
                return;
            // Any position of 4 or more falls through to the rows built from settings below.
            default:
                break;
        }

        // The page and link lists are read at tap time, so the decoding below depends on them
        // having the lengths the adapter used to draw the rows.
        CSStaticSettings settings = CSSettingsManager.getInstance(activity).settings;
        List<CSStaticPage> pages = settings.getStaticPages();
        List<CSStaticLink> links = settings.getStaticLinks();

        // With 2 pages and 3 links, position 5 gives index 1, the second page. Position 7 gives 3,
        // then 1 after subtracting the pages, the second link. Position 9 gives 5, then 3, which
        // equals links.size(), so it logs out.
        int index = position - FIXED_ROWS;
        if (index < pages.size()) {
            CSStaticPage page = pages.get(index);
            Intent intent = new Intent(activity, DetailPageActivity.class);
            intent.putExtra("title", page.getTitle());
            intent.putExtra("text", page.getText());
            intent.putExtra("image", page.getImage());
            startActivity(intent);
            return;
        }

        index -= pages.size();
        if (index < links.size()) {
            openExternal(new Intent(Intent.ACTION_VIEW, Uri.parse(links.get(index).getURL())));
            return;
        }

        // Positions past the Logout row do nothing.
        if (index == links.size()) {
            logout(activity);
        }
    }

    private void contactUs() {
        String contactEmail = CSSettingsManager.getInstance(getActivity()).settings.getContactEmail();
        // A missing contact email still opens a mail composer, with an empty mailto: address.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (contactEmail == null ? "" : contactEmail)));
        openExternal(intent);
    }

    private void openExternal(Intent intent) {
        // Mail and link intents need another app; when no app can handle them, a short toast is
        // shown instead of the unhandled exception.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), R.string.profile_no_app, Toast.LENGTH_SHORT).show();
        }
    }

    private void logout(FragmentActivity activity) {
        CSPreferencesSingleton preferences = CSPreferencesSingleton.getInstance();
        // Drops the stored token and email and ends the Facebook session before leaving.
        preferences.remove("jwt");
        preferences.remove("email");
        LoginManager.getInstance().logOut();

        Intent intent = new Intent(activity, LandingActivity.class);
        // NEW_TASK together with CLEAR_TASK discards the whole back stack, so Back cannot return
        // to the signed-in screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
