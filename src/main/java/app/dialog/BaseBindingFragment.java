/*
 * A fragment base that inflates the subclass's ViewBinding in onCreateView and hands it to
 * setupView once the view exists. binding is cleared in onDestroy, not onDestroyView, so it stays
 * set until the fragment itself is destroyed.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.common.BindingInflater;

public abstract class BaseBindingFragment<T extends ViewBinding> extends Fragment {
    public T binding;

    /**
     * The public no-argument constructor lets the framework recreate the fragment.
     */
    public BaseBindingFragment() {
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // container may be null; false leaves attaching the returned root to the fragment manager.
        binding = (T) BindingInflater.inflateWithParent(this.getClass(), inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView(binding);
    }

    public abstract void setupView(T binding);

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }
}
