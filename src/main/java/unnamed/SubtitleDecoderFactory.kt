/*
 * Implements several unrelated interfaces in one class, with the kind byte passed to the
 * constructor choosing the behaviour of combine, slice, migrate and toString. Other methods ignore
 * kind. These cover packed-float scale factors, media3 subtitle parser selection and cue
 * replacement by MIME type, a scroll animation, WorkSpec SQL migrations, running collected
 * clean-ups, and cipher-suite interning. Companion functions build ByteSink values from hex, UTF-8
 * or a byte copy, and marshal cues into Parcel bytes. supportsFormat, createDecoder and
 * getCueReplacementBehavior must list the same MIME types to stay consistent.
 */
package unnamed

import android.content.ContentValues
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcel
import androidx.compose.animation.core.AnimationState
import androidx.compose.foundation.gestures.ScrollScope
import androidx.media3.common.Format
import androidx.media3.common.text.Cue
import androidx.media3.common.util.Assertions
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.text.dvb.DvbParser
import androidx.media3.extractor.text.pgs.PgsParser
import androidx.media3.extractor.text.ssa.SsaParser
import androidx.media3.extractor.text.subrip.SubripParser
import androidx.media3.extractor.text.ttml.TtmlParser
import androidx.media3.extractor.text.tx3g.Tx3gParser
import androidx.media3.extractor.text.vobsub.VobsubParser
import androidx.media3.extractor.text.webvtt.Mp4WebvttParser
import androidx.media3.extractor.text.webvtt.WebvttParser
import java.io.ByteArrayOutputStream
import java.util.Arrays

public open class SubtitleDecoderFactory public constructor(
  public val kind: Byte
) : Decoder, Parser, ElementKey, ApproachAnimation, Factory, TimestampConverter {
  /**
   * Each Long packs two floats: the upper 32 bits hold the first dimension and the lower 32 bits
   * the second. The result packs one scale into both halves. With kind 17, a source of 100x50 and
   * a target of 200x200 give ratios 2 and 4, so 4.0 is stored in both halves.
   */
  public final override fun combine(srcSize: Long, dstSize: Long): Long {
    when (kind.toInt()) {
      17 -> {
        // Larger of the width and height ratios, applied to both axes.
        val max: Float = Math.max(
          Float.fromBits((dstSize shr 32).toInt()) / Float.fromBits((srcSize shr 32).toInt()),
          Float.fromBits((dstSize and 0xFFFFFFFFL).toInt()) / Float.fromBits((srcSize and 0xFFFFFFFFL).toInt())
        )
        // The same raw bits go into both halves, so both axes get an identical factor.
        return (max.toRawBits().toLong() shl 32) or (max.toRawBits().toLong() and 0xFFFFFFFFL)
      }
      18 -> {
        val scale: Float = CommonUtils.minScale(srcSize, dstSize)
        return (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xFFFFFFFFL)
      }
      else -> {
        val packed: Long
        // When the source already fits inside the target on both axes, the result is 1.0 and no
        // upscaling happens. For example, 100x50 into 200x200 gives 1.0, while 400x50 into 200x200
        // takes CommonUtils.minScale.
        if (Float.fromBits((srcSize shr 32).toInt()) <= Float.fromBits((dstSize shr 32).toInt()) &&
          Float.fromBits((srcSize and 0xFFFFFFFFL).toInt()) <= Float.fromBits((dstSize and 0xFFFFFFFFL).toInt())
        ) {
          // Scale of 1.0 on both axes.
          packed = 4575657222473777152L
        } else {
          val scale: Float = CommonUtils.minScale(srcSize, dstSize)
          packed = (scale.toRawBits().toLong() shl 32) or (scale.toRawBits().toLong() and 0xFFFFFFFFL)
        }
        return packed
      }
    }
  }

  /**
   * This MIME list must match the cases in createDecoder and getCueReplacementBehavior. A type accepted here
   * but missing there reaches their failure branch.
   */
  public final override fun supportsFormat(format: Format): Boolean {
    // A null sampleMimeType matches nothing and returns false.
    val mimeType: String? = format.sampleMimeType
    return ("text/x-ssa" == mimeType || "text/vtt" == mimeType || "application/x-mp4-vtt" == mimeType || "application/x-subrip" == mimeType || "application/x-quicktime-tx3g" == mimeType || "application/pgs" == mimeType || "application/vobsub" == mimeType || "application/dvbsubs" == mimeType || "application/ttml+xml" == mimeType)
  }

  public final override suspend fun runAnimation(
    scope: ScrollScope,
    offset: Float,
    velocity: Float,
    listener: (Float) -> Unit
  ): AnimationOutcome {
    // The animation starts at value 0 with the caller's velocity, and offset is passed through
    // unchanged. The cast throws if Animations.animate returns anything other than an
    // AnimationOutcome.
    return Animations.animate(
      scope,
      offset,
      AnimationState(0.0f, velocity),
      AnimationDefaults.spec,
      listener
    ) as AnimationOutcome
  }

  /**
   * For an unlisted type, null is returned only if CheckFailures.fail returns normally.
   */
  public final override fun createDecoder(format: Format): SubtitleParser? {
    val mimeType: String? = format.sampleMimeType
    // SSA, tx3g, VobSub and DVB parsers receive the format's initializationData, and the other
    // parsers take no arguments. A null MIME type reaches the failure branch.
    return when (mimeType) {
      "text/x-ssa" -> SsaParser(format.initializationData)
      "text/vtt" -> WebvttParser()
      "application/x-mp4-vtt" -> Mp4WebvttParser()
      "application/x-subrip" -> SubripParser()
      "application/ttml+xml" -> TtmlParser()
      "application/x-quicktime-tx3g" -> Tx3gParser(format.initializationData)
      "application/pgs" -> PgsParser()
      "application/vobsub" -> VobsubParser(format.initializationData)
      "application/dvbsubs" -> DvbParser(format.initializationData)
      else -> {
        CheckFailures.fail(Strings.concat("Unsupported MIME type: ", mimeType))
        null
      }
    }
  }

  /**
   * Identity mapping: every timestamp is returned unchanged.
   */
  public final override fun map(value: Long): Long = value

  /**
   * The kinds copy out-of-range input differently. With a 4-byte array, offset 2 and length 4,
   * kinds 4 and 5 use copyOfRange and return the last two bytes followed by two zeros. Every other
   * kind makes System.arraycopy throw IndexOutOfBoundsException.
   */
  public fun slice(bytes: ByteArray, offset: Int, length: Int): ByteArray {
    when (kind.toInt()) {
      4 -> return Arrays.copyOfRange(bytes, offset, length + offset)
      5 -> return Arrays.copyOfRange(bytes, offset, length + offset)
      7 -> {
        val copy = ByteArray(length)
        System.arraycopy(bytes, offset, copy, 0, length)
        return copy
      }
      else -> {
        val copy = ByteArray(length)
        System.arraycopy(bytes, offset, copy, 0, length)
        return copy
      }
    }
  }

  /**
   * An unlisted MIME type gives 0 if CheckFailures.fail returns.
   */
  public final override fun getCueReplacementBehavior(format: Format): Int {
    val mimeType: String? = format.sampleMimeType
    // MERGE is used for the text formats listed, and REPLACE for tx3g, MP4 VTT and the bitmap
    // formats PGS, VobSub and DVB.
    return when (mimeType) {
      "text/vtt" -> Format.CUE_REPLACEMENT_BEHAVIOR_MERGE
      "application/x-subrip" -> Format.CUE_REPLACEMENT_BEHAVIOR_MERGE
      "application/x-quicktime-tx3g" -> Format.CUE_REPLACEMENT_BEHAVIOR_REPLACE
      "application/x-mp4-vtt" -> Format.CUE_REPLACEMENT_BEHAVIOR_REPLACE
      "application/ttml+xml" -> Format.CUE_REPLACEMENT_BEHAVIOR_MERGE
      "text/x-ssa" -> Format.CUE_REPLACEMENT_BEHAVIOR_MERGE
      "application/pgs" -> Format.CUE_REPLACEMENT_BEHAVIOR_REPLACE
      "application/vobsub" -> Format.CUE_REPLACEMENT_BEHAVIOR_REPLACE
      "application/dvbsubs" -> Format.CUE_REPLACEMENT_BEHAVIOR_REPLACE
      else -> {
        CheckFailures.fail(Strings.concat("Unsupported MIME type: ", mimeType))
        0
      }
    }
  }

  @Synchronized
  public fun lookupCipherSuite(name: String): CipherSuite {
    // The lock is this instance's monitor. For example, a miss on "TLS_FOO" retries "SSL_FOO". A
    // name with neither prefix repeats the same lookup.
    val instances = CipherSuite.INSTANCES
    var suite: CipherSuite? = instances[name] as CipherSuite?
    if (suite == null) {
      // Fall back to the same suite under the other protocol prefix.
      suite = instances[
        if (name.startsWith("TLS_", false)) "SSL_" + name.substring(4)
        else if (name.startsWith("SSL_", false)) "TLS_" + name.substring(4)
        else name
      ] as CipherSuite?
      if (suite == null) {
        suite = CipherSuite(name)
      }
      // The suite that was found or created is stored under the requested name, so the next lookup
      // for that name succeeds on the first try.
      instances.put(name, suite)
    }
    return suite
  }

  /**
   * 7 maps to 6, and every other code, including negatives, maps to 3.
   */
  public fun mapCode(code: Int): Int {
    if (code == 7) {
      return 6
    }
    return 3
  }

  @Throws(PackageManager.NameNotFoundException::class)
  public open fun getSignatures(manager: PackageManager, packageName: String): Array<Signature>? {
    // Throws NameNotFoundException when no package with that name is installed.
    return manager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
  }

  /**
   * Kind 1 first sets period_count to 1 for already-enqueued periodic rows. It then stamps the
   * current time on periodic rows whose last_enqueue_time is still 0. Every other kind marks rows
   * with a zero last_enqueue_time as -1.
   */
  public fun migrate(db: SqliteDb) {
    when (kind.toInt()) {
      1 -> {
        db.execSql("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0")
        // values holds exactly one entry and whereArgs is empty, so the non-empty branch always
        // runs here and total is 1.
        val values = ContentValues(1)
        values.put("last_enqueue_time", System.currentTimeMillis())
        var index = 0
        val whereArgs = arrayOfNulls<Any>(0)
        if (values.size() != 0) {
          val size = values.size()
          val total = whereArgs.size + size
          val bindArgs = arrayOfNulls<Any>(total)
          val builder = StringBuilder("UPDATE ")
          // The text after "UPDATE " is taken from SqliteDb.conflictValues at index 3, before the
          // table name.
          builder.append(SqliteDb.conflictValues[3])
          builder.append("WorkSpec SET ")
          var column = 0
          // Each key becomes "key=?" joined by commas, and its value goes into bindArgs at the
          // same position. This keeps the placeholders and the arguments aligned.
          for (key in values.keySet()) {
            builder.append(if (column > 0) "," else "")
            builder.append(key)
            bindArgs[column] = values.get(key)
            builder.append("=?")
            column++
          }
          // The WHERE arguments follow the column values. Because whereArgs is empty, this loop
          // does not run here.
          for (j in size until total) {
            bindArgs[j] = whereArgs[j - size]
          }
          val statement: SqlStatement = db.compileStatement(
            builder.append(" WHERE last_enqueue_time = 0 AND interval_duration <> 0 ").toString()
          )
          while (index < total) {
            val arg = bindArgs[index]
            // index is incremented before binding because SQLite bind positions start at 1. For
            // example, bindArgs[0] binds at position 1.
            index++
            when (arg) {
              null -> (statement as SqlProgram).bindNull(index)
              is ByteArray -> (statement as SqlProgram).sqliteProgram.bindBlob(index, arg)
              is Float -> (statement as SqlProgram).bindDouble(index, arg.toDouble())
              is Double -> (statement as SqlProgram).bindDouble(index, arg)
              is Long -> (statement as SqlProgram).bindLong(index, arg)
              is Int -> (statement as SqlProgram).bindLong(index, arg.toLong())
              is Short -> (statement as SqlProgram).bindLong(index, arg.toLong())
              is Byte -> (statement as SqlProgram).bindLong(index, arg.toLong())
              is String -> (statement as SqlProgram).sqliteProgram.bindString(index, arg)
              is Boolean -> (statement as SqlProgram).bindLong(index, if (arg) 1L else 0L)
              else -> throw IllegalArgumentException(
                "Cannot bind " + arg + " at index " + index +
                  " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
              )
            }
          }
          statement.sqliteStatement.executeUpdateDelete()
        } else {
          CheckFailures.fail("Empty values")
        }
      }
      else -> db.execSql("UPDATE WorkSpec SET `last_enqueue_time` = -1 WHERE `last_enqueue_time` = 0")
    }
  }

  public suspend fun runMigrations(migrations: List<*>, updater: DataUpdater) {
    val cleanUps = ArrayList<Any?>()
    // MediaBrowseCoroutine fills cleanUps during the update. If the update throws, no clean-up runs.
    updater.update(MediaBrowseCoroutine(migrations, cleanUps, null))
    // Every clean-up runs; the first failure is rethrown with later ones suppressed.
    var failure: Throwable? = null
    for (item in cleanUps) {
      val cleanUp = item as FlaggedEntry
      try {
        cleanUp.invoke()
      } catch (e: Throwable) {
        val current = failure
        if (current == null) {
          failure = e
        } else {
          current.addSuppressed(e)
        }
      }
    }
    val error = failure
    if (error != null) {
      // Only the first failure is thrown, and later failures travel as its suppressed exceptions.
      throw error
    }
  }

  public final override fun toString(): String {
    // Only kinds 13 and 14 have fixed names, and every other kind uses Any.toString.
    return when (kind.toInt()) {
      13 -> "Empty"
      14 -> "CompositionErrorContext"
      else -> super.toString()
    }
  }

  public companion object {
    @JvmStatic
    public fun fromHex(s: String): ByteSink? {
      // Each pair of characters forms one byte, with the first digit shifted left by 4 and added
      // to the second. For example, "1f" gives (1 shl 4) + 15 = 31. An odd length reaches
      // CheckFailures.fail.
      if (s.length % 2 == 0) {
        val i: Int = s.length / 2
        val bytes: ByteArray = ByteArray(i)
        for (j in 0 until i) {
          val indexSum: Int = j * 2
          val high: Int = HexUtil.decodeHexDigit(s[indexSum]) shl 4
          bytes[j] = (HexUtil.decodeHexDigit(s[indexSum + 1]) + high).toByte()
        }

        return ByteSink(bytes)
      } else {
        CheckFailures.fail("Unexpected hex string: " + s)
        return null
      }
    }

    @JvmStatic
    public fun encodeUtf8(s: String): ByteSink {
      val byteSink: ByteSink = ByteSink(s.toByteArray(Charsets.UTF_8))
      // The source string is kept on the sink next to its encoded bytes.
      byteSink.utf8 = s
      return byteSink
    }

    @JvmStatic
    public fun copyOf(bytes: ByteArray): ByteSink {
      val length = bytes.size
      CommonUtils.checkOffsetAndCount(bytes.size.toLong(), 0L, length.toLong())
      // copyOfRange gives the sink its own array, so later writes to the caller's bytes do not
      // reach it.
      return ByteSink(bytes.copyOfRange(0, length))
    }

    @JvmStatic
    public fun serializeCues(cues: List<Cue>, duration: Long): ByteArray {
      val cuesArray: ArrayList<Bundle> = ArrayList(cues.size)
      val it: Iterator<*> = cues.iterator()
      while (it.hasNext()) {
        val cue: Cue = it.next() as Cue
        val bundle: Bundle = CueBundles.withoutBitmap(cue)
        val bitmap: Bitmap? = cue.bitmap
        if (bitmap != null) {
          val stream = ByteArrayOutputStream()
          // PNG is lossless, so the quality value 0 is ignored. checkState throws
          // IllegalStateException if compress reports failure.
          Assertions.checkState(bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream))
          bundle.putByteArray(CueBundles.FIELD_BITMAP_BYTES, stream.toByteArray())
        }
        cuesArray.add(bundle)
      }

      val bundle: Bundle = Bundle()
      bundle.putParcelableArrayList("c", cuesArray)
      bundle.putLong("d", duration)
      val parcel: Parcel = Parcel.obtain()
      parcel.writeBundle(bundle)
      // marshall returns an independent byte array, so recycling the parcel afterwards does not
      // affect the result.
      val bytes = parcel.marshall()
      parcel.recycle()
      return bytes
    }

    @JvmStatic
    public fun internCipherSuite(s: String): CipherSuite {
      // Unlike lookupCipherSuite, this always creates a new suite and replaces any existing entry
      // under s, without taking a lock.
      val result: CipherSuite = CipherSuite(s)
      CipherSuite.INSTANCES.put(s, result)
      return result
    }
  }
}
