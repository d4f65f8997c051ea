/*
 * Plays one video in a fragment: the factory stores a local file path in the arguments, and
 * onCreateView hands that path to the player, which starts itself once prepared. Confirm and
 * cancel go back to a hosting CameraActivity and are hidden under any other host. The player is
 * paused in onPause and released in onDestroyView, so the binding is used only between
 * onCreateView and onDestroyView.
 */
package com.zensatra.lib;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.zensatra.lib.databinding.FragmentVideoxPalyBinding;

import java.io.File;

/**
 * Plays a clip: argument urlType 1 means key_video_uri is a local path, else a URI. Inside the
 * camera it also offers confirm and cancel.
 */
public class VideoPlayFragment extends Fragment {
    private FragmentVideoxPalyBinding mBind;

    static VideoPlayFragment newInstance(String path) {
        VideoPlayFragment fragment = new VideoPlayFragment();
        Bundle args = new Bundle();
        args.putInt("urlType", 1);
        args.putString("key_video_uri", path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBind = FragmentVideoxPalyBinding.inflate(inflater, container, false);
        String uri = requireArguments().getString("key_video_uri");
        mBind.videoView.setOnPreparedListener(() -> mBind.videoView.start());
        // A missing urlType reads as 0, so the string is parsed as a URI.
        mBind.videoView.setMedia(requireArguments().getInt("urlType") == 1 ? Uri.fromFile(new File(uri)) : Uri.parse(uri));
        if (getActivity() instanceof CameraActivity) {
            CameraActivity activity = (CameraActivity) getActivity();
            // Both buttons pass the same path back to the activity.
            mBind.cancel.setOnClickListener(v -> activity.cancel(uri));
            mBind.confirmSelect.setOnClickListener(v -> activity.confirm(uri));
        } else {
            mBind.cancel.setVisibility(View.GONE);
            mBind.confirmSelect.setVisibility(View.GONE);
        }
        return mBind.getRoot();
    }

    @Override
    public void onPause() {
        mBind.videoView.pause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mBind.videoView.release();
        super.onDestroyView();
    }
}
