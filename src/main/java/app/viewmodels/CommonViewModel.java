package app.viewmodels;

import androidx.lifecycle.ViewModel;

/**
 * The activity's common view model; it holds nothing yet.
 */
public class CommonViewModel extends ViewModel {
}
