package app.intentbuilder;

/**
 * Common base of the intent and bundle builders; they share no state, only the type.
 */
public abstract class BuilderBase
{
}
