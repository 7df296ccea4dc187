package org.jaldelia.app.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.festember17.app.R;

/**
 * Supplies the login form to LoginActivity through LoginView. onCreateView inflates the layout and
 * binds a ViewHolder, and each LoginView method reaches its widget through that holder. A call
 * made before the view exists therefore throws NullPointerException.
 */
public final class LoginFragment extends Fragment implements LoginActivity.LoginView
{

    /**
     * Null until onCreateView runs, and replaced each time the view is created again.
     */
    ViewHolder holder;

    @Override

    public final void onCreate(final Bundle savedState)
    {
        super.onCreate(savedState);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                                   final Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // Binding here gives each newly inflated view fresh widget references.
        holder = new ViewHolder(view);
        return view;
    }
    @Override
    public final void hideProgress()
    {
        // INVISIBLE hides the bar but keeps its space in the layout.
        holder.progressBar.setVisibility(View.INVISIBLE);
    }
    @Override
    public final void setErrorVisibility(final int visibility)
    {
        holder.errorTextView.setVisibility(visibility);
    }

    @Override
    public final void setLoginEnabled(final boolean enable)
    {
        holder.loginButton.setEnabled(enable);
    }

    @Override
    public final EditText getEmailField()
    {
        return holder.email;
    }

    @Override
    public final EditText getPasswordField()
    {
        return holder.password;
    }

    /**
     * Holds the five form widgets, which ButterKnife fills in the constructor through the
     * generated binding.
     */
    static class ViewHolder
    {
        @BindView(R.id.textViewError)
        TextView errorTextView;

        @BindView(R.id.editTextEmail)
        EditText email;

        @BindView(R.id.editTextPassword)
        EditText password;

        @BindView(R.id.loginButton)
        Button loginButton;

        @BindView(R.id.progressBarLogin)
        ProgressBar progressBar;

        public ViewHolder(final View view)
        {
            ButterKnife.bind(this, view);
        }
    }

}
