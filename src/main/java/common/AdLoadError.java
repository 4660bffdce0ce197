package common;

/** The error that a mediation ad load reports to its MediationAdLoadCallback. */
public class AdLoadError {
}
