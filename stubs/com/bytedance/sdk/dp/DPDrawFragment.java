package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the content SDK's draw video page (outside SDK): a plain text view showing the
 * extra last set through {@link DPUpdate}, read each time the view is made.
 */
public class DPDrawFragment extends Fragment {

    public DPDrawFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setText("draw video " + DPUpdate.getExtra());
        return text;
    }
}
