package app.ui;

/**
 * Fixes the presenter's model type to UserProfile and adds nothing else.
 */
public abstract class BaseModelHolder extends BasePresenter<UserProfile> {}
