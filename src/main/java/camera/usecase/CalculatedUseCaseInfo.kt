package camera.usecase

import E.D0_2
import W.f_2

/**
 * Holds one computed use-case snapshot. The collections are star-projected, so readers must cast
 * their elements.
 */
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
  val streamSharing: f_2?,
  val placeholderForExtensions:
    D0_2?,
  val useCaseConfigs:
    HashMap<*, *>,
  val primaryStreamSpecResult:
    StreamSpecQueryResult,
  val secondaryStreamSpecResult:
    StreamSpecQueryResult?,
)
