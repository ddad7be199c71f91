/*
 * Builds a nested BarcodeConfig from ScanRegion, ScanRegions, DetectionGroup and DetectionParams
 * builders, then reads private fields back by reflection through f. It checks that the built
 * values match what was set, that a later builder change leaves the built message alone, and that
 * a fresh message's repeated list rejects adds.
 */
package app.barcode.proto

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.ByteString
import org.junit.Assert.*
import org.junit.Test

class BarcodeConfigTest {
    /**
     * Reads a private field by name. getDeclaredField sees only the runtime class's own fields.
     */
    private fun Any.f(name: String): Any? = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

    @Test
    fun buildsScannerConfigHoldingWhatWasSet() {
        val region = ScanRegion.newBuilder()
        region.addXValue(0.1f)
        region.addYValue(0.2f)
        region.setStartIndex(3)
        region.setEndIndex(7)
        val regions = ScanRegions.newBuilder()
        regions.addRegion(region)
        val group = DetectionGroup.newBuilder()
        val v = List(3) { ByteString(byteArrayOf(it.toByte())) }
        group.setMetadata(v[0])
        group.addGroup(regions)
        val params = DetectionParams.newBuilder()
        params.setPrimaryRegion(v[1])
        params.setSecondaryRegion(v[2])
        val config = BarcodeConfig.newBuilder()
        config.setDetectionGroup(group)
        config.setDetectionParams(params)
        val built = config.zzj()
        val g = built.f("detectionGroup")!!
        val p = built.f("detectionParams")!!
        assertEquals(v, listOf(g.f("metadata"), p.f("primaryRegion"), p.f("secondaryRegion")))
        val r = ((g.f("groups") as List<*>)[0]!!.f("regions") as List<*>)[0]!!
        assertEquals(listOf(listOf(0.1f), listOf(0.2f), 3, 7), listOf("xValues", "yValues", "startIndex", "endIndex").map { r.f(it) })
        // region was already built into config, so this add does not reach the built message: r
        // keeps [0.1] while a fresh build shows [0.1, 0.3].
        region.addXValue(0.3f)
        assertEquals(listOf(0.1f), r.f("xValues"))
        assertEquals(listOf(0.1f, 0.3f), region.zzj().f("xValues"))
        val empty = ScanRegion().f("yValues") as MutableList<Any>
        assertThrows(UnsupportedOperationException::class.java) { empty.add(1f) }
    }
}
