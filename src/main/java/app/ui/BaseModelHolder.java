package app.ui;

/**
 * Fixes the presenter's model type to ExperienceFactory and adds nothing else.
 */
public abstract class BaseModelHolder extends BaseCollection<ExperienceFactory> {}
