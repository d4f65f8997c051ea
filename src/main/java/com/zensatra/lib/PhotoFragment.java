package com.zensatra.lib;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.zensatra.lib.databinding.FragmentPhotoxBinding;

import java.io.File;

/** The picture taken, to confirm or cancel. */
public class PhotoFragment extends Fragment {

    static PhotoFragment newInstance(String path) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle args = new Bundle();
        args.putString("path", path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentPhotoxBinding bind = FragmentPhotoxBinding.inflate(inflater, container, false);
        String path = requireArguments().getString("path");
        Glide.with(this).load(new File(path)).into(bind.photo);
        CameraActivity activity = (CameraActivity) requireActivity();
        bind.cancel.setOnClickListener(v -> activity.cancel(path));
        bind.confirmSelect.setOnClickListener(v -> activity.confirm(path));
        return bind.getRoot();
    }
}
