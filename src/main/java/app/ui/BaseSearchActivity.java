package app.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.prilara.im.kit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A search screen: a search box over a SearchResultsFragment; each typed keyword is searched by the binders the
 * subclass adds, and the sections they find show below.
 */
public abstract class BaseSearchActivity extends AppCompatActivity {
    public SearchResultsFragment searchFragment;
    public EditText searchEditText;
    public final List<ItemBinder> binders = new ArrayList<>();

    /** Reads the screen's extras before the binders are made. */
    public void initExtras() {
    }

    public abstract void addBinders(List<ItemBinder> binders);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_search_activity);
        initExtras();
        addBinders(binders);
        searchFragment = new SearchResultsFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.more_search_container, searchFragment).commitNow();
        searchEditText = findViewById(R.id.more_search_input);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                if (keyword.isEmpty()) {
                    searchFragment.showSearchDesc();
                } else {
                    searchFragment.onSearch(keyword, binders);
                }
            }
        });
    }
}
