package mergemode;

public final class MergeModeCompanion {
}
