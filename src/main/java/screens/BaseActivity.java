package screens;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's secondary activities.
 */
public class BaseActivity extends AppCompatActivity {
    public ViewGroup adContainer;
    public ViewGroup controlsLayout;
}
