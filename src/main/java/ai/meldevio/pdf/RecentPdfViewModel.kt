/*
 * Loads PDF lists from the repository on the IO dispatcher and publishes them through two LiveData
 * fields, which stay empty until their loader method is called.
 */
package ai.meldevio.pdf

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecentPdfViewModel(private val repo: RecentPDfRepo) : ViewModel() {
    val pdfList: MutableLiveData<ArrayList<FilesData>> = MutableLiveData()
    val pdfListHistory: MutableLiveData<ArrayList<FilesData>> = MutableLiveData()

    fun getAllPdf() {
        CoroutineScope(Dispatchers.IO).launch {
            // postValue is used because this block runs on an IO thread, not the main thread.
            pdfList.postValue(repo.pdfReader())
        }
    }
    fun getAllPdfHistory(){
        CoroutineScope(Dispatchers.IO).launch {
            pdfListHistory.postValue(repo.pdfReaderHistory())
        }
    }
}
