package app.barcode.proto

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.V_2
import org.junit.Assert.*
import org.junit.Test

class BarcodeConfigTest {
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
        val metadata = V_2(byteArrayOf(1))
        group.setMetadata(metadata)
        group.addGroup(regions)
        val params = DetectionParams.newBuilder()
        val primary = V_2(byteArrayOf(2))
        val secondary = V_2(byteArrayOf(3))
        params.setPrimaryRegion(primary)
        params.setSecondaryRegion(secondary)
        val config = BarcodeConfig.newBuilder()
        config.setDetectionGroup(group)
        config.setDetectionParams(params)

        val built = config.zzj()
        val g = built.f("detectionGroup")!!
        assertSame(metadata, g.f("metadata"))
        val r = ((g.f("groups") as List<*>)[0]!!.f("regions") as List<*>)[0]!!
        assertEquals(listOf(listOf(0.1f), listOf(0.2f), 3, 7), listOf("xValues", "yValues", "startIndex", "endIndex").map { r.f(it) })
        val p = built.f("detectionParams")!!
        assertSame(primary, p.f("primaryRegion"))
        assertSame(secondary, p.f("secondaryRegion"))
    }

    @Test
    fun builtMessageStaysWhenBuilderGoesOnAndListsStartFrozen() {
        val builder = ScanRegion.newBuilder()
        builder.addXValue(1f)
        val first = builder.zzj()
        builder.addXValue(2f)
        builder.setStartIndex(5)
        val second = builder.zzj()
        assertEquals(listOf(listOf(1f), 0), listOf(first.f("xValues"), first.f("startIndex")))
        assertEquals(listOf(listOf(1f, 2f), 5), listOf(second.f("xValues"), second.f("startIndex")))
        @Suppress("UNCHECKED_CAST")
        val empty = ScanRegion().f("yValues") as MutableList<Any>
        assertTrue(empty.isEmpty())
        assertSame(empty, ScanRegion().f("yValues"))
        assertThrows(UnsupportedOperationException::class.java) { empty.add(1f) }
    }
}
