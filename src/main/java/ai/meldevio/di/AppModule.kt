/*
 * Koin module that wires repositories and view models. Each single is one shared instance, each
 * viewModel is scoped to its owner, and get() fills constructor arguments from this graph.
 */
package ai.meldevio.di

import ai.meldevio.api.ApiRepository
import ai.meldevio.api.ApiViewModel
import ai.meldevio.helper.TinyDBLang
import ai.meldevio.pdf.RecentPDfRepo
import ai.meldevio.pdf.RecentPdfViewModel
import ai.meldevio.remoteconfig.RemoteRepo
import ai.meldevio.remoteconfig.RemoteViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModules = module {
    single { ApiRepository() }
    single { TinyDBLang(get()) }
    single { RemoteRepo() }

    viewModel { ApiViewModel(get()) }
    viewModel { RemoteViewModel(get()) }

    single { RecentPdfViewModel(get()) }
    single { RecentPDfRepo(get()) }

}
