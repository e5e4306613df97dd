/*
 * Full-screen player screen. onCreate binds the views, makes the toolbar's close icon finish the
 * activity, then builds an ExoPlayer and attaches it to the PlayerView. When the extra holds a
 * URL, it loads the video and starts it. onDestroy undoes this in reverse order: it detaches the
 * view, releases the player, then unbinds the views.
 */
package com.solrito.commentsoldkit.modules.video;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrito.commentsoldkit.R;
import com.solrito.commentsoldkit.R2;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;

/** Plays the video whose URL comes in the "VIDEO_URL" extra. */
public class VideoActivity extends AppCompatActivity {

    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.video_view)
    PlayerView playerView;

    private Unbinder unbinder;

    /**
     * One player per activity instance, created in onCreate and released only in onDestroy.
     */
    ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        unbinder = ButterKnife.bind(this);

        toolbar.setNavigationIcon(R.drawable.ic_close);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // An empty title leaves only the close icon showing on the toolbar.
            actionBar.setTitle("");
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);

        String url = getIntent().getStringExtra("VIDEO_URL");
        // With no URL, the player is still built and attached but nothing is loaded, so the view
        // stays empty.
        if (url != null) {
            player.setMediaItem(MediaItem.fromUri(url));
            player.prepare();
            // Playback starts as soon as enough is buffered, without waiting for a play tap.
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is detached before release so it never holds a released player.
        playerView.setPlayer(null);
        player.release();
        unbinder.unbind();
    }
}
