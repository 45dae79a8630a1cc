/*
 * Search screen. A tap on the button trims the query text and refuses an empty one with a toast.
 * Otherwise it runs the API search under a fixed task id and writes the found app names, one per
 * line, into the results view, or an error message on failure.
 */
package com.garrolia.market.app_business.search.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garrolia.base.R;
import com.garrolia.market.api.ApiService;
import com.garrolia.market.component.AbstractAppContext;
import com.garrolia.market.component.BaseRxActivity;
import com.garrolia.market.rx.SimpleCallback;

import java.util.List;

/**
 * search screen: answers action com.garrolia.market.app_business.search.ui.SearchAction.
 */
public class SearchActivity extends BaseRxActivity {

    /**
     * Fixed id under which every search from this screen runs.
     */
    private static final int SEARCH_TASK = 6;

    private EditText query;

    private TextView results;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setTitle(R.string.search);
    }

    @Override
    public void initComponents() {
        query = findViewById(R.id.query);
        results = findViewById(R.id.results);
        // trim makes a query of only spaces count as empty.
        findViewById(R.id.search_button).setOnClickListener(
                v -> search(query.getText().toString().trim()));
    }

    /** An empty query is refused; a new search replaces one still running. */
    void search(String text) {
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.search_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        ((AbstractAppContext) getApplication()).getTaskManager().execute(SEARCH_TASK,
                AbstractAppContext.getApi().search(text)
                        .compose(this.<List<ApiService.App>>bindToLifecycle()),
                new SimpleCallback<List<ApiService.App>>() {
                    @Override
                    public void onNext(List<ApiService.App> apps) {
                        // Joins the names with newlines and trims the trailing one: [Maps, Mail]
                        // gives "Maps\nMail", and an empty list leaves the results blank.
                        StringBuilder names = new StringBuilder();
                        for (ApiService.App app : apps) {
                            names.append(app.name).append('\n');
                        }
                        results.setText(names.toString().trim());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Replaces any earlier results with the error text instead of keeping
                        // them.
                        results.setText(R.string.state_error);
                    }
                });
    }
}
