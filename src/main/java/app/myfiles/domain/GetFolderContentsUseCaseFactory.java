package app.myfiles.domain;

import app.di.factory.DocumentRepository;

public final class GetFolderContentsUseCaseFactory implements i.b.b {
    public final k.a.a<DocumentRepository> documentRepositoryProvider;

    public GetFolderContentsUseCaseFactory(final k.a.a<DocumentRepository> documentRepositoryProvider) {
        this.documentRepositoryProvider = documentRepositoryProvider;
    }

    @Override
    public Object get() {
        DocumentRepository documentRepository = this.documentRepositoryProvider.get();
        return new GetFolderContentsUseCase(documentRepository);
    }
}
