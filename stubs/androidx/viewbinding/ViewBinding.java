// Stand-in for androidx.viewbinding.ViewBinding (the registry does not serve it): the one member
// that every databinding/*Binding class implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
