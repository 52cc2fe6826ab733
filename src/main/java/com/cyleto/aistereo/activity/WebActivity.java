/*
 * Loads a page into a web view with JavaScript on, titled from the launching intent, with a back
 * button that closes the screen.
 */
package com.cyleto.aistereo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebViewClient;

import com.cyleto.aistereo.R;
import com.cyleto.aistereo.base.BaseActivity;
import com.cyleto.aistereo.binding.WebPageBinding;

/**
 * Shows the page of the "url" extra under the "title" extra.
 */
public class WebActivity extends BaseActivity implements View.OnClickListener {
    WebPageBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.web_activity);
        // A missing "title" extra gives null, which leaves the title empty.
        binding.titleLayout.titleText.setText(getIntent().getStringExtra("title"));
        binding.titleLayout.leftButton.setVisibility(View.VISIBLE);
        binding.titleLayout.leftButton.setOnClickListener(this);
        // JavaScript is off by default in a WebView, so pages that need scripts only work with
        // this set.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page rather than in a browser.
        binding.webView.setWebViewClient(new WebViewClient());
        // The "url" extra must be present; this runs in onCreate, so recreating the screen loads
        // the page again from the start.
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_layout_left_iv:
                closeActivity(this);
                break;
        }
    }
}
