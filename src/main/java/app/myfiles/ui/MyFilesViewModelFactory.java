/*
 * Builds a MyFilesViewModel for a MyFilesFragment. create reads the folder id from the fragment's
 * arguments and casts the fragment's my-files component to the generated subcomponent. It pulls an
 * error handler, a context holder and a folder-contents use case from that subcomponent's
 * providers. The date formatter comes from a shared DateFormatterFactory provider instead. The
 * fragment's myFilesComponent must be assigned before the first request.
 */
package app.myfiles.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import app.di.component.AppComponentImpl;
import app.error.ErrorHandler;
import app.myfiles.MyFilesNavigator;
import app.myfiles.domain.GetFolderContentsUseCase;
import app.text.ContextHolder;
import app.text.DateFormatter;
import app.text.DateFormatterFactory;

public final class MyFilesViewModelFactory implements ViewModelProvider.Factory {
    public final MyFilesFragment producer;

    public MyFilesViewModelFactory(final MyFilesFragment producer) {
        this.producer = producer;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        if (modelClass == null) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            throw null;
        }

        // Without arguments the folder id stays -1. With arguments that lack the key,
        // Bundle.getLong returns 0.
        long folderId = -1L;
        Bundle arguments = this.producer.getArguments();

        if (arguments != null) {
            folderId = arguments.getLong("extra_key_folder_id");
        }

        MyFilesNavigator myFilesComponent = this.producer.myFilesComponent;

        if (myFilesComponent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myFilesComponent");
            throw null;
        }

        AppComponentImpl.MyFilesSubcomponentImpl subcomponent = (AppComponentImpl.MyFilesSubcomponentImpl) myFilesComponent;
        Provider<ErrorHandler> errorHandlerProvider = subcomponent.errorHandlerProvider;
        // The date formatter provider is static and is not taken from the subcomponent.
        Provider dateFormatterProvider = DateFormatterFactory.InstanceHolder.instance;
        Provider<ContextHolder> contextHolderProvider = subcomponent.contextHolderProvider;
        Provider<GetFolderContentsUseCase> getFolderContentsUseCaseProvider = subcomponent.getFolderContentsUseCaseProvider;

        // Each provider is asked for an instance only here, once per create call.
        return (T) new MyFilesViewModel(errorHandlerProvider.get(), (DateFormatter) dateFormatterProvider.get(), contextHolderProvider.get(), getFolderContentsUseCaseProvider.get(), folderId);
    }
}
