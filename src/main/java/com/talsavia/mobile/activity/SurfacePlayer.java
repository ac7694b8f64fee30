/*
 * Plays the video whose url, id and title arrive as intent extras, full screen in landscape on a
 * SurfaceView. onStart creates the MediaPlayer and registers the surface callback; each
 * surfaceChanged then resets the player, points it at the surface holder and the url, and has a
 * background thread call prepareAsync, after which the prepared listener takes over. playerLock
 * and prepareGeneration tie startPlayback, its thread and releasePlayer together so a pending
 * prepare for an outdated setup is dropped. Remapped keys toggle pause with Enter or D-pad center
 * and leave on Back, while onPause, onResume and onDestroy pause, start and release the player.
 */
package com.talsavia.mobile.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.Toast;

import common.util.ScreenUtil;

import com.talsavia.ptutils.input.KeyMapper;
import com.umeng.message.PushAgent;

public class SurfacePlayer extends Activity
{
    MediaPlayer mediaPlayer;
    ImageView loadingView;
    ImageView pauseIcon;

    private SurfaceView surfaceView;
    private KeyMapper keyMapper;
    /**
     * Set true in initViews during onCreate, before any surface callback can arrive, so the
     * prepare thread's wait loop ends at once.
     */
    Boolean ready;
    AlphaAnimation fadeAnimation;
    AnimationSet animationSet;

    private Bundle extras;
    String videoId;
    String title;
    private String videoUrl;

    private final Object playerLock = new Object();
    /**
     * Raised under playerLock by each startPlayback; a prepare thread acts only if its captured
     * number still matches. With two surfaceChanged calls giving 1 and 2, a thread holding 1 that
     * takes the lock after the second setup sees 1 != 2 and skips prepareAsync.
     */
    private int prepareGeneration;

    private void initViews()
    {
        ready = true;

        animationSet = new AnimationSet(false);
        animationSet.setFillAfter(false);

        fadeAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeAnimation.setDuration(1000);

        //获取影片地址
        extras = this.getIntent().getExtras();
        // getExtras returns null for an intent that carries no extras, so this activity expects to
        // be started with the iid, title and url extras.
        videoId = extras.getString("iid");
        title = extras.getString("title");
        videoUrl = extras.getString("url");
        Log.i("SurfacePlayer", "iid..." + videoId + " title..." + " url..." + videoUrl);

        int surfaceViewId = getResources().getIdentifier("surface_view", "id", getPackageName());
        surfaceView = (SurfaceView) findViewById(surfaceViewId);

        int loadingViewId = getResources().getIdentifier("img_loading", "id", getPackageName());
        loadingView = (ImageView)findViewById(loadingViewId);

        int pauseIconId = getResources().getIdentifier("dialog", "id", getPackageName());
        pauseIcon = (ImageView)findViewById(pauseIconId);

        //分辨率适配
        if(ScreenUtil.isHighResolution(this))
        {
            Log.i("SurfacePlayer", "1080...................");
            loadingView.setBackgroundResource(getResources().getIdentifier("pt_video1080", "drawable", getPackageName()));
            pauseIcon.setImageResource(getResources().getIdentifier("video_pause_1080", "drawable", getPackageName()));
        }
        else
        {
            Log.i("SurfacePlayer", "720...................");
            loadingView.setBackgroundResource(getResources().getIdentifier("pt_video720", "drawable", getPackageName()));
            pauseIcon.setImageResource(getResources().getIdentifier("video_pause_720", "drawable", getPackageName()));
        }
    }

    private void startPlayback()
    {
        try
        {
            Log.i("SurfacePlayer", "play..............");

            final int generation;
            synchronized (playerLock)
            {
                if(mediaPlayer != null)
                {
                    // reset returns the player to the idle state, the only state in which
                    // setDataSource is allowed, so a player that was already prepared can be set
                    // up again.
                    mediaPlayer.reset();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDisplay(surfaceView.getHolder());
                    mediaPlayer.setDataSource(videoUrl);
                }
                // Raised even when mediaPlayer is null; the thread below then finds no player and
                // does nothing.
                generation = ++prepareGeneration;
            }

            // The prepare is issued from its own thread once ready is set. The prepared listener
            // set in onStart then receives the result.
            new Thread(new Runnable()
            {
                public void run()
                {
                    while (!ready)
                    {}

                    try
                    {
                        // A player released or set up again in the meantime is skipped.
                        synchronized (playerLock)
                        {
                            if (mediaPlayer != null && generation == prepareGeneration)
                            {
                                // prepareAsync returns at once; an exception thrown here, for
                                // example an IllegalStateException when the player is in the wrong
                                // state, is logged and the thread ends.
                                mediaPlayer.prepareAsync();
                            }
                        }
                    }catch (Exception e)
                    {
                        e.printStackTrace();
                        Log.i("SurfacePlayer", "...prepare..error");
                    }
                }
            }).start();
        }catch (Exception e)
        {
            Log.e("SurfacePlayer", e.toString());
            e.printStackTrace();
        }
    }

    private void releasePlayer()
    {
        // Holding the same lock as the prepare thread means prepareAsync cannot run on a player
        // that is being released; mediaPlayer is set to null under this lock, and that is the
        // value the thread checks.
        synchronized (playerLock)
        {
            if (mediaPlayer != null)
            {
                // stop is called only from the playing state; reset and release then free the
                // native player.
                if (mediaPlayer.isPlaying())
                {
                    mediaPlayer.stop();
                }
                mediaPlayer.reset();
                Log.i("SurfacePlayer", "MediaPlayer reset success "+ mediaPlayer);
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        setContentView(getResources().getIdentifier("surfaceplayer_layout", "layout", getPackageName()));

        keyMapper = KeyMapper.getInstance();

        initViews();

        //友盟
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onDestroy()
    {
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // The raw key code is translated per input device through KeyMapper, and the mapped code,
        // not the raw one, is what gets passed on to super.onKeyUp.
        int mappedKeyCode = keyMapper.mapKeyCode(event.getDeviceId(), keyCode);
        Log.i("SurfacePlayer", "onKeyDown.............." + mappedKeyCode);

        switch(mappedKeyCode)
        {
            case KeyEvent.KEYCODE_ENTER :
            case KeyEvent.KEYCODE_DPAD_CENTER :
                // Pauses and shows the pause icon while playing; otherwise hides the icon and
                // starts playback.
                if (mediaPlayer != null)
                {
                    Log.i("SurfacePlayer", "mediaPlayer != null..............");
                    if (mediaPlayer.isPlaying())
                    {
                        mediaPlayer.pause();
                        pauseIcon.setVisibility(View.VISIBLE);
                        Log.i("SurfacePlayer", "View.VISIBLE...............");
                    } else
                    {
                        pauseIcon.setVisibility(View.GONE);
                        mediaPlayer.start();
                        Log.i("SurfacePlayer", "View.GONE...............");
                    }
                }
                Log.i("SurfacePlayer", "KeyEvent.KEYCODE_ENTER");
                break;
            case KeyEvent.KEYCODE_BACK :
                Toast.makeText(this, "正在结束视频...", Toast.LENGTH_SHORT).show();
                finish();
                Log.i("SurfacePlayer", "SurfacePlayer finish by keycode " + mappedKeyCode);
                // Returning true consumes Back, so the base class does not handle it a second
                // time.
                return true;
            default:
                break;
        }

        return super.onKeyUp(mappedKeyCode, event);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        Log.i("SurfacePlayer", "onPause..............");
        if ((mediaPlayer != null) && (mediaPlayer.isPlaying()))
        {
            mediaPlayer.pause();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (mediaPlayer != null)
        {
            // start is called whenever a player exists, resuming what onPause paused.
            mediaPlayer.start();
        }

        Log.i("SurfacePlayer", "onResume..............");
    }

    @Override
    public void onStart()
    {
        super.onStart();

        Log.i("SurfacePlayer", "onStart..............");
        // In the shown code releasePlayer is called only from onDestroy, so this runs once per
        // activity instance, and only then are the surface callback and touch listener attached.
        if (mediaPlayer == null)
        {
            surfaceView.getHolder().addCallback(new SurfaceCallback());
            surfaceView.setOnTouchListener(new VideoTouchListener(this));

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(this));
        }
    }

    private final class SurfaceCallback implements SurfaceHolder.Callback
    {
        /**
         * Android calls surfaceChanged after creation and again on each size or format change, so
         * the player may be set up several times; prepareGeneration lets older pending prepares be
         * skipped.
         */
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
        {
            Log.i("SurfacePlayer", "surfaceChanged..............1");
            startPlayback();
        }

        /**
         * Playback setup waits for surfaceChanged, which always follows creation, rather than
         * starting here.
         */
        public void surfaceCreated(SurfaceHolder holder)
        {
            Log.i("SurfacePlayer", "surfaceChanged..............2");
        }

        public void surfaceDestroyed(SurfaceHolder holder)
        {
            Log.i("SurfacePlayer", "surface destroyed..............2");
        }
    }
}
