/*
 * Dagger factory that builds a new GetFolderContentsUseCase on every get call. It pulls the
 * DocumentRepository from its provider at that moment rather than at construction.
 */
package app.myfiles.domain;

import app.di.factory.DocumentRepository;

public final class GetFolderContentsUseCaseFactory implements dagger.internal.Factory<GetFolderContentsUseCase> {
    public final javax.inject.Provider<DocumentRepository> documentRepositoryProvider;

    public GetFolderContentsUseCaseFactory(final javax.inject.Provider<DocumentRepository> documentRepositoryProvider) {
        this.documentRepositoryProvider = documentRepositoryProvider;
    }

    @Override
    public GetFolderContentsUseCase get() {
        DocumentRepository documentRepository = this.documentRepositoryProvider.get();
        return new GetFolderContentsUseCase(documentRepository);
    }
}
