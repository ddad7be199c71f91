// Stand-in for a CameraX quirk workaround type (rules.CameraQuirkRule): a marker its helpers implement.
package rules;

public interface CameraQuirkRule {
}
