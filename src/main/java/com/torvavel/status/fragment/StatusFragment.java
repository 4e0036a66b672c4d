/*
 * Builds one category page from three values kept in the fragment's argument Bundle. newInstance
 * stores them, and onCreateView reads them back to set the title text, parse its colour and give
 * the status strings to a StatusAdapter. The arguments are kept across re-creation, so the page
 * can be rebuilt from them alone.
 */
package com.torvavel.status.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvavel.status.R;
import com.torvavel.status.adapter.StatusAdapter;

/**
 * One status category: its title in its colour above the list of its statuses.
 */
public class StatusFragment extends Fragment {

    private static final String ARG_TITLE = "title";
    private static final String ARG_TITLE_COLOR = "titleColor";
    private static final String ARG_STATUSES = "statuses";

    /**
     * Returns a new fragment that keeps the three values in its arguments. titleColor is a
     * "#RRGGBB" string.
     */
    public StatusFragment newInstance(String title, String titleColor, String[] statuses) {
        // The fragment should be made through this method, because onCreateView reads
        // getArguments() without a null check and would throw on a fragment that has no arguments.
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_TITLE_COLOR, titleColor);
        args.putStringArray(ARG_STATUSES, statuses);
        StatusFragment fragment = new StatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status, container, false);
        Bundle args = getArguments();

        TextView title = view.findViewById(R.id.tv_status_title);
        title.setText(args.getString(ARG_TITLE));
        // Color.parseColor throws IllegalArgumentException on a string that is not a colour, so a
        // bad titleColor fails here. For example, "#AD1457" gives the opaque colour 0xFFAD1457.
        title.setTextColor(Color.parseColor(args.getString(ARG_TITLE_COLOR)));

        RecyclerView recyclerView = view.findViewById(R.id.recycler_status);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The layout manager is set before the adapter so that the list can lay its rows out as a
        // vertical list.
        recyclerView.setAdapter(new StatusAdapter(getContext(), args.getStringArray(ARG_STATUSES)));
        return view;
    }
}
