package app.myfiles.ui;

import android.os.Bundle;

import g.q.d0;
import g.q.g0;

import l.m.c.h_2;

import app.di.component.AppComponentImpl;
import app.error.ErrorHandler;
import app.myfiles.MyFilesNavigator;
import app.myfiles.domain.GetFolderContentsUseCase;
import app.text.ContextHolder;
import app.text.DateFormatter;
import app.text.DateFormatterFactory;

public final class MyFilesViewModelFactory implements g0 {
    public final MyFilesFactoryProducer producer;

    public MyFilesViewModelFactory(final MyFilesFactoryProducer producer) {
        this.producer = producer;
    }

    @Override
    public <T extends d0> T a(Class<T> modelClass) {
        if (modelClass == null) {
            h_2.a("modelClass");
            throw null;
        }

        // -1 is kept only when there is no arguments bundle; Bundle.getLong returns 0 when the key
        // is absent from a present bundle.
        long folderId = -1L;
        Bundle arguments = this.producer.this$0.j;

        if (arguments != null) {
            folderId = arguments.getLong("extra_key_folder_id");
        }

        MyFilesNavigator callback = this.producer.this$0.myFilesComponent;

        if (callback == null) {
            h_2.b("myFilesComponent");
            throw null;
        }

        // Throws ClassCastException if myFilesComponent is any other implementation; a null
        // component throws first.
        AppComponentImpl.MyFilesSubcomponent subcomponent = (AppComponentImpl.MyFilesSubcomponent) callback;
        k.a.a<ErrorHandler> loginStateProvider = subcomponent.errorHandlerProvider;
        k.a.a dateFormatterProvider = DateFormatterFactory.InstanceHolder.INSTANCE;
        k.a.a<ContextHolder> contextHelperProvider = subcomponent.fileFormatterProvider;
        k.a.a<GetFolderContentsUseCase> repositoryProvider = subcomponent.getFolderContentsUseCaseProvider;

        // Every requested class receives a MyFilesViewModel built with the provided dependencies
        // and folderId.
        return (T) new MyFilesViewModel(loginStateProvider.get(), (DateFormatter) dateFormatterProvider.get(), contextHelperProvider.get(), repositoryProvider.get(), folderId);
    }
}
