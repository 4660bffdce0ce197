package common;

import androidx.appcompat.app.AppCompatActivity;

/** The activity that every screen extends. */
public class BaseActivity extends AppCompatActivity {
}
