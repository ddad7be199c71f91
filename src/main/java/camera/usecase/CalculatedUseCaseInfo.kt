/*
 * Holds the outcome of working out camera use cases as one value: which use cases to attach, keep
 * or detach, together with their configs and stream specs.
 */
package camera.usecase

import androidx.camera.core.UseCase
import androidx.camera.core.streamsharing.StreamSharing

data class CalculatedUseCaseInfo(
  val appUseCases:
    LinkedHashSet<*>,
  val cameraUseCases:
    ArrayList<*>,
  val cameraUseCasesToAttach:
    ArrayList<*>,
  val cameraUseCasesToKeep:
    ArrayList<*>,
  val cameraUseCasesToDetach:
    ArrayList<*>,
  val streamSharing: StreamSharing?,
  val placeholderForExtensions:
    UseCase?,
  val useCaseConfigs:
    HashMap<*, *>,
  val primaryStreamSpecResult:
    StreamSpecQueryResult,
  val secondaryStreamSpecResult:
    StreamSpecQueryResult?,
)
