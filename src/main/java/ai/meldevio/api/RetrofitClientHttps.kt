package ai.meldevio.api

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * One Retrofit for every service. MyApplication sets baseUrl from R.string.base_url; it must end
 * in "/". The Retrofit is built on the first service access after baseUrl was last set.
 */
object RetrofitClientHttps {

    var baseUrl: String = ""
        set(value) {
            field = value
            retrofit = null
        }

    private var retrofit: Retrofit? = null

    /**
     * Scalars comes before Gson, so the String "language" part goes out as plain text instead of
     * a JSON-quoted string. Solving can take long, hence the 120 s timeouts.
     */
    private fun retrofit(): Retrofit {
        return retrofit ?: Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .build()
            )
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .also { retrofit = it }
    }

    val uploadMathFile: MathApiService
        get() = retrofit().create(MathApiService::class.java)

    val uploadChemistryFile: ChemistryApiService
        get() = retrofit().create(ChemistryApiService::class.java)

    val uploadPhysicsFile: PhysicsApiService
        get() = retrofit().create(PhysicsApiService::class.java)

    val uploadGeneralFile: GeneralApiService
        get() = retrofit().create(GeneralApiService::class.java)

    val explanationService: ExplanationService
        get() = retrofit().create(ExplanationService::class.java)

    val createPdfFile: PdfService
        get() = retrofit().create(PdfService::class.java)

    val chatBot: ChatService
        get() = retrofit().create(ChatService::class.java)

    val voiceSolution: VoiceSolutionService
        get() = retrofit().create(VoiceSolutionService::class.java)
}
