package screens;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's secondary activities.
 */
public class BaseActivity extends AppCompatActivity {
}
