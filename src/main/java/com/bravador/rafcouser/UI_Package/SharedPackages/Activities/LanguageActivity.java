package com.bravador.rafcouser.UI_Package.SharedPackages.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bravador.rafcouser.R;
import com.bravador.rafcouser.UI_Package.HomePackages.HomeActivity;
import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.ParentClass;

/**
 * Lets the user pick Arabic or English, stores the choice and restarts home in that language.
 */
public class LanguageActivity extends AppCompatActivity {

    @BindView(R.id.btnArabic)
    Button btnArabic;

    @BindView(R.id.btnEnglish)
    Button btnEnglish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btnArabic, R.id.btnEnglish})
    void Clicked(View view) {
        switch (view.getId()) {

            case R.id.btnArabic:
                ParentClass.setLanguage(LanguageActivity.this, "arabic", "ar");
                break;

            case R.id.btnEnglish:
                ParentClass.setLanguage(LanguageActivity.this, "english", "en");
                break;
        }

        // Every open screen still shows the old language, so home starts in a fresh task.
        Intent intent = new Intent(LanguageActivity.this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
