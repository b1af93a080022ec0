/*
 * Hosts a login form and a registration form in one layout and wires its two clickable controls.
 * While the login form is visible, the sign-up text opens GSBSignupActivity. While it is hidden,
 * the same text brings the login form back, hides registration and resets the prompt wording. The
 * login button's listener does nothing.
 */
package in.evrolor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.GsbUserLoginRegistrationBinding;

import in.evrolor.gsb_data.ui.view.GSBSignupActivity;

public final class GSBUserLoginAndRegistrationActivity extends AppCompatActivity {
    private GsbUserLoginRegistrationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GsbUserLoginRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupLoginClick();
        setupSignupClick();
    }

    /* ---------------- LOGIN BUTTON ---------------- */

    private void setupLoginClick() {
        // The login button has no action attached
        binding.submitLogin.setOnClickListener(v -> {
        });
    }

    /* ---------------- SIGNUP BUTTON ---------------- */

    private void setupSignupClick() {
        binding.signUpText.setOnClickListener(v -> {

            // The branch depends only on loginLayout's visibility, and this class never sets it to
            // anything other than VISIBLE.
            if (binding.loginLayout.getVisibility() == View.VISIBLE) {
                // Login form is showing: open the signup screen
                startActivity(new Intent(this, GSBSignupActivity.class));

            } else {
                // Otherwise switch back to the login form
                binding.loginLayout.setVisibility(View.VISIBLE);
                binding.registrationLayout.setVisibility(View.GONE);

                // Restores the prompt wording that goes with the login state.
                binding.accountText.setText("Don't have an account?");
                binding.signUpText.setText("Sign up");
            }
        });
    }
}
